package com.obsatro.online.sdk.common.internal

/** The ID-upload screen's presenter. */
class v22 : wd.Presenter<w22>()
