package com.obsatro.online.sdk.common.internal

/** The change-password screen's presenter over the back end [b]. */
class xj(val b: d6) : wd.Presenter<yj>()
