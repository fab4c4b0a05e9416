package com.obsatro.online.sdk.common.internal

abstract class LiveDataBase : BaseBottomSheet() {
    val cache = LinkedHashMap<Any, Any?>()

    /**
     * Any host other than the two activity types counts as having no connection.
     */
    fun isSelectionActive(): Boolean {
        return when (O()) {
            is BaseNetworkActivity -> (O() as BaseNetworkActivity).hasInternetConnection()
            is BaseViewModelActivity -> (O() as BaseViewModelActivity).hasInternetConnection()
            else -> false
        }
    }


    fun <T> observeLiveData(liveData: BooleanLiveData, observer: (T) -> Unit) {
        liveData.observe(
            Z(),
            FunctionObserver(observer, 4)
        )
    }
    open fun clearCache() {
        cache.clear()
    }

    /**
     * The cache is emptied after the superclass step, every time j0 runs.
     */
    override fun j0() {
        super.j0()
        clearCache()
    }

    companion object {
        const val INITIAL_VALUE = 0

    }
}
