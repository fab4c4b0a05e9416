/*
 * Builds a new MatchCardMapper on each call from a PreferenceDataHelper taken from the scope
 * through c, passing its Kotlin class and two nulls.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.local.PreferenceDataHelper
import kotlin.jvm.internal.Reflection

internal object PreferenceHelperFactory : (FactoryScope, kx) -> MatchCardMapper {


    override fun invoke(p1: FactoryScope, p2: kx): MatchCardMapper{
    return MatchCardMapper(p1.c<PreferenceDataHelper>(null, Reflection.getOrCreateKotlinClass(
        PreferenceDataHelper::class.java), null))
    }

}
