/*
 * Resolves a ViewModel of class clazz through Koin, either for an activity or for a fragment,
 * passing the qualifier and parameters through unchanged.
 */
package com.obsatro.online.sdk.common.internal

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's view-model lookups, under the names the screens and fragments call them by. */
object m71 {
    /**
     * getViewModel keeps the instance in the activity's ViewModelStore, so repeated lookups of the
     * same class and qualifier return the same object.
     */
    fun <T : ViewModel> A(
        activity: ComponentActivity,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = activity.getViewModel(qualifier = qualifier, clazz = clazz, parameters = parameters)
}

object ConstructorInvoker {
    /**
     * This is the same lookup, but it is owned by the fragment's own ViewModelStore rather than by
     * its activity's.
     */
    fun <T : ViewModel> resolveViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?,
    ): T = fragment.getViewModel(qualifier = qualifier, clazz = clazz, parameters = parameters)
}
