/*
 * Once invoked, requests version information from the API with a fixed VersionRequest.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.activity.VersionRequest

class VersionCheckCoroutine(
    val owner: DependencyFragment
) {
    suspend operator fun invoke() = owner.dependencies.api.getVersion(
        VersionRequest("1.3", "2")
    )
}
