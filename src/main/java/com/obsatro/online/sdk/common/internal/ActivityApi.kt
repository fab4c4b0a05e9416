/*
 * Declares the back end's HTTP endpoints as a Retrofit interface. Each method maps to one POST
 * path, resolved against the client's base URL, and returns a Call that does nothing until it is
 * executed or enqueued. Most methods send a request model as the serialized body and get a typed
 * reply. getFilter and getActivityList instead put the user id in the User_Seq_GUID query string,
 * and verifyId sends a multipart form. Most write operations share UserResponse as their reply.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.FlagActivityRequest
import com.ralronex.lavevent.data.models.activity.ActivityListResponse
import com.ralronex.lavevent.data.models.activity.GetActivityRequest
import com.ralronex.lavevent.data.models.activity.GetActivityResponse
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.activity.RatingRequest
import com.ralronex.lavevent.data.models.activity.ViewMatchingProfileResponse
import com.ralronex.lavevent.data.models.block.BlockUserRequest
import com.ralronex.lavevent.data.models.block.BlockUserResponse
import com.ralronex.lavevent.data.models.filter.ActivityFilterRequest
import com.ralronex.lavevent.data.models.filter.ActivityFilterResponse
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.data.models.filter.FilterResponse
import com.ralronex.lavevent.data.models.user.ChangePassRequest
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.UserResponse
import com.ralronex.lavevent.data.models.user_image.UserImage
import com.ralronex.lavevent.data.models.user_image.UserImageResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ActivityApi {

    @POST("Activity/GetActivity")
    fun getActivity(
        @Body getActivityRequest: GetActivityRequest
    ): Call<GetActivityResponse>

    /**
     * Takes the same request type as getActivity but yields a different response model.
     */
    @POST("Activity/ViewMatchingProfile")
    fun viewMatchingProfile(
        @Body getActivityRequest: GetActivityRequest
    ): Call<ViewMatchingProfileResponse>

    @POST("Profile/FlagActivity")
    fun flagActivity(
        @Body flagActivityRequest: FlagActivityRequest
    ): Call<UserResponse>

    @POST("Activity/SeekerSendInterest_In_HostActivity")
    fun sendInterest(
        @Body matchRequest: MatchRequest
    ): Call<UserResponse>

    /**
     * The whole list goes out as one body, so several images are removed in a single call.
     */
    @POST("Profile/DeleteImage")
    fun deleteImages(
        @Body deleteImageRequest : ArrayList<UserImage>
    ): Call<UserResponse>

    @POST("Activity/SetFilter")
    fun setFilter(
        @Body filterRequest : FilterRequest
    ): Call<UserResponse>

    /**
     * Although this is a POST, it sends no body; the user id travels only as a query parameter.
     */
    @POST("Activity/GetFilter")
    fun getFilter(
        @Query("User_Seq_GUID") userSeqId : String
    ): Call<FilterResponse>

    /**
     * The filter criteria travel in the body here, unlike getFilter, which takes only the user id.
     */
    @POST("Activity/GetActivityByFilter")
    fun getActivitiesByFilter(
        @Body activityFilterRequest : ActivityFilterRequest
    ): Call<ActivityFilterResponse>

    @POST("Activity/Rating")
    fun rateActivity(
        @Body ratingRequest : RatingRequest
    ): Call<UserResponse>

    @Multipart
    @POST("Account/IdVerify")
    fun verifyId(
        @Part("UserId") userId : RequestBody,
        @Part file   : MultipartBody.Part
    ): Call<UserImageResponse>

    @POST("Profile/EditProfile")
    fun editProfile(
        @Body editProfileRequest: EditProfileRequest
    ): Call<UserResponse>

    @POST("Account/ChangePassword")
    fun changePassword(
        @Body changePassRequest: ChangePassRequest
    ): Call<UserResponse>

    @POST("Activity/Blockuser")
    fun blockUser(
        @Body blockUserRequest : BlockUserRequest
    ): Call<BlockUserResponse>

    /**
     * This is the same query-only POST as getFilter, with no body.
     */
    @POST("Activity/GetActivityList")
    fun getActivityList(
        @Query("User_Seq_GUID") userSeqId : String
    ): Call<ActivityListResponse>

}
