package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Parameters for obtaining a view model.
 *
 * @param clazz class of the view model
 * @param viewModelStore store that holds the view model
 */
class ViewModelRequest<T : Any>(
    val clazz: KClass<T>,
    val owner: ViewModelOwner? = null,
    val factory: (() -> ViewModelParameters)? = null,
    val arguments: Bundle? = null,
    val viewModelStore: ViewModelStore,
    val extras: ViewModelExtras? = null
)
