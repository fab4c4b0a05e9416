/*
 * An abstract ViewModel with no members of its own, for subclasses to extend.
 */
package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
