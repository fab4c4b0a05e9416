package com.ralronex.lavevent.data.local.db

import com.obsatro.online.sdk.common.internal.jm1
import com.obsatro.online.sdk.common.internal.rk
import com.obsatro.online.sdk.common.internal.yk

abstract class AppDatabase : jm1() {

    /**
     * Both getters return nullable types, so every caller has to handle null.
     */
    abstract fun getPrimaryDao(): rk?
    abstract fun getSecondaryDao(): yk?
}
