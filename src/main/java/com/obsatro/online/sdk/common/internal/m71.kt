package com.obsatro.online.sdk.common.internal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's view-model lookup, under the name the screens call it by. */
object m71 {
    fun <T : ViewModel> A(
        activity: ComponentActivity,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = activity.getViewModel(qualifier = qualifier, clazz = clazz, parameters = parameters)
}
