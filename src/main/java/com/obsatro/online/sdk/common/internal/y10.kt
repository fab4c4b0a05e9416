package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper

/** The edit-profile screen's presenter over the back end [b] and the stored session [c]. */
class y10(val b: d6, val c: PreferenceDataHelper) : wd.Presenter<z10>()
