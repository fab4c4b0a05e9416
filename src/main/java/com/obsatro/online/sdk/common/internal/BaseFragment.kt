package com.obsatro.online.sdk.common.internal

/** A presenter fragment whose presenter's type the subclass gives. */
abstract class BaseFragment : ClearableMapBase<BaseRepository<*>>()
