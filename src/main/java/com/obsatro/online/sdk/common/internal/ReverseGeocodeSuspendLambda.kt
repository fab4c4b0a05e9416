/*
 * A suspendable no-argument function that sends the stored profile edit request through the view
 * model's repository API service and returns the call's result.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.EditProfileRequest

internal class ReverseGeocodeSuspendLambda(
    private val viewModel: ProfileViewModel,
    private val request: EditProfileRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.repository.apiService.editProfile(request)
    }
}
