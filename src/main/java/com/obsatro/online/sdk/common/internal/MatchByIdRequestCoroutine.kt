package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.GetMatchByIdRequest

/**
 * Suspends until the config service answers; the request pairs matchId with getToken().
 */
suspend fun FeatureViewModel.getMatchById(matchId: String) =
    serviceHolder.getConfigService.getMatchById(GetMatchByIdRequest(matchId,
        getToken()))
