package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.data.models.user_image.UserImageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The pictures that the photo screens hand on, and the ones whose order is saved. */
typealias ImageUploadItem = Image
typealias ImageUploadResponse = Image

/** One picture's upload (Profile/UploadImage), [item] being its path and its order, as a flow of its result. */
fun ImageFlowBuilder(viewModel: ImageUploadViewModel, item: Pair<String, String>): Flow<ApiResult<UserImageResponse>> = flow {
    val uploader = viewModel.uploadImageRepository
    emit(uploader.execute { UploadImageCoroutine(uploader, item.second, item.first)() })
}
