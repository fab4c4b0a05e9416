package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData

abstract class LiveDataBase : BaseBottomSheet() {
    val cache = LinkedHashMap<Any, Any?>()

    /**
     * Any host other than the two activity types counts as having no connection.
     */
    fun isSelectionActive(): Boolean {
        return when (activity) {
            is BaseNetworkActivity<*> -> (activity as BaseNetworkActivity<*>).hasInternetConnection()
            is BaseViewModelActivity -> (activity as BaseViewModelActivity).hasInternetConnection()
            else -> false
        }
    }


    fun <T> observeLiveData(liveData: MutableLiveData<T>, observer: (T) -> Unit) {
        liveData.observe(
            Z(),
            FunctionObserver(observer, 4)
        )
    }
    // The view's lifecycle, under the name that observeLiveData reads it by.
    fun Z() = viewLifecycleOwner

    open fun clearCache() {
        cache.clear()
    }

    /**
     * The cache is emptied after the superclass step, every time the view goes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        const val INITIAL_VALUE = 0

    }
}
