package com.obsatro.online.sdk.common.internal

/**
 * Base class that empties its [cache] when [j0] is called.
 */
abstract class ClearableMapBase<P : BaseRepository<*>> : RepositoryHost<P>() {
    val cache = LinkedHashMap<Any, Any>()

    open fun clearCache() = cache.clear()

    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)

    /**
     * super.j0() runs while cache entries are still present.
     */
    override fun j0() {
        super.j0()
        clearCache()
    }
}
