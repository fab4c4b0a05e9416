/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit generates the implementation,
 * resolves each relative path against the base URL it was built with, and turns each suspend call
 * into one request whose JSON body or query parameters come from the arguments. Calls are grouped
 * by feature: account bootstrap, profile, activities and matches, chat, version, blocking, balance
 * and ledger, FAQ and invite codes. User-scoped reads pass the user identifier as the
 * User_Seq_GUID query parameter, while most writes send a request model as the body. A non-2xx
 * reply makes the suspend call throw HttpException instead of returning, and network failures
 * surface as IOException.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.BaseResponse
import com.ralronex.lavevent.data.models.DeviceTokenRequest
import com.ralronex.lavevent.data.models.FAQResponse
import com.ralronex.lavevent.data.models.GetBalanceResponse
import com.ralronex.lavevent.data.models.GetHistoryRequest
import com.ralronex.lavevent.data.models.GetHistoryResponse
import com.ralronex.lavevent.data.models.GetInviteCodeResponse
import com.ralronex.lavevent.data.models.GetMatchByIdRequest
import com.ralronex.lavevent.data.models.GetMatchesStatusRequest
import com.ralronex.lavevent.data.models.GetMatchesStatusResponse
import com.ralronex.lavevent.data.models.GetTransactionTypesResponse
import com.ralronex.lavevent.data.models.RedeemCodeRequest
import com.ralronex.lavevent.data.models.RedeemCodeResponse
import com.ralronex.lavevent.data.models.VerifyOtpEmailRequest
import com.ralronex.lavevent.data.models.activity.ActivityResponse
import com.ralronex.lavevent.data.models.activity.ActivityResponseData
import com.ralronex.lavevent.data.models.activity.AddActivityRequest
import com.ralronex.lavevent.data.models.activity.CancelActivityRequest
import com.ralronex.lavevent.data.models.activity.CompleteActivityRequest
import com.ralronex.lavevent.data.models.activity.MatchRequest
import com.ralronex.lavevent.data.models.activity.VersionRequest
import com.ralronex.lavevent.data.models.block.BlockStatusResponse
import com.ralronex.lavevent.data.models.block.BlockUserRequest
import com.ralronex.lavevent.data.models.block.GetBlockedUsersRequest
import com.ralronex.lavevent.data.models.block.GetBlockedUsersResponse
import com.ralronex.lavevent.data.models.chat.SendNotificationRequest
import com.ralronex.lavevent.data.models.chat.StartChatResponse
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.data.models.matches.HideChatRequest
import com.ralronex.lavevent.data.models.matches.MatchesResponse
import com.ralronex.lavevent.data.models.user.EditProfileRequest
import com.ralronex.lavevent.data.models.user.ForgotPasswordRequest
import com.ralronex.lavevent.data.models.user.LoginSignUpRequest
import com.ralronex.lavevent.data.models.user.SetProfileImageIndexRequest
import com.ralronex.lavevent.data.models.user.UserEmail
import com.ralronex.lavevent.data.models.user.UserResponse
import com.ralronex.lavevent.data.models.user_image.UserImage
import com.ralronex.lavevent.data.models.user_image.UserImageResponse
import com.ralronex.lavevent.data.models.version.VersionResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The server matches paths and query names exactly as written, including their casing. They must
 * stay as they are even where they differ from the method names.
 */
interface ApiService2 {

    // ---------- Bootstrap ----------
    @POST("Account/SignUp")
    suspend fun signUp(@Body body: LoginSignUpRequest): UserResponse

    @POST("Account/login")
    suspend fun login(@Body body: LoginSignUpRequest): UserResponse

    @POST("Account/ForgotPassword")
    suspend fun forgotPassword(@Body body: ForgotPasswordRequest): UserResponse

    /**
     * Returns BaseResponse, unlike the Account calls around it, which return UserResponse.
     */
    @POST("Account/VerifyOTP")
    suspend fun verifyOtp(@Body body: VerifyOtpEmailRequest): BaseResponse

    /**
     * Shares LoginSignUpRequest with signUp and login, so only the path tells the three calls
     * apart.
     */
    @POST("Account/ResetPassword")
    suspend fun resetPassword(@Body body: LoginSignUpRequest): UserResponse


    // ---------- Profile ----------
    @GET("Profile/GetMyProfile")
    suspend fun getMyProfile(@Query("User_Seq_GUID") userSeq: String): UserResponse

    /**
     * Each RequestBody part is sent as its own form field, named by its annotation. The
     * MultipartBody.Part carries its own field name and filename, and a null imageFile leaves the
     * file part out of the request.
     */
    @Multipart
    @POST("Profile/UploadImage")
    suspend fun uploadImage(
        @Part("UserId") userId: RequestBody,
        @Part("Image_Index") imageIndex: RequestBody,
        @Part imageFile: MultipartBody.Part?
    ): UserImageResponse

    /**
     * The whole list is serialized as one JSON array body, so several images are removed in a
     * single request.
     */
    @POST("Profile/DeleteImage")
    suspend fun deleteImages(@Body body: ArrayList<UserImage>): UserResponse

    /**
     * This POST has no body, so the user identifier travels only in the query string.
     */
    @POST("Profile/DeleteProfile")
    suspend fun deleteProfile(@Query("User_Seq_GUID") userSeq: String): UserResponse

    @POST("Profile/EditProfile")
    suspend fun editProfile(@Body body: EditProfileRequest): UserResponse

    @POST("Account/VerifyEmailByReceiveCode")
    suspend fun verifyEmailByReceiveCode(@Body body: UserEmail): UserResponse

    @POST("Profile/Set_Profile_Image_Index")
    suspend fun setProfileImageIndex(@Body body: SetProfileImageIndexRequest): BaseResponse

    @POST("Activity/SetFilter")
    suspend fun setFilter(@Body body: FilterRequest): UserResponse

    @POST("Account/UpdateDeviceToken")
    suspend fun updateDeviceToken(@Body body: DeviceTokenRequest): UserResponse

    /**
     * Sends the same DeviceTokenRequest as updateDeviceToken, and only the path differs.
     */
    @POST("Account/LogoutUser")
    suspend fun logoutUser(@Body body: DeviceTokenRequest): UserResponse

    // ---------- Activities / Matches ----------
    @POST("Activity/CreateActivity")
    suspend fun createActivity(@Body body: AddActivityRequest): ActivityResponse

    @POST("Activity/CancelActivity")
    suspend fun cancelActivity(@Body body: CancelActivityRequest): UserResponse

    /**
     * The body is ActivityResponseData, the same data type the activity responses carry, not a
     * dedicated request type.
     */
    @POST("Activity/EditActivity")
    suspend fun editActivity(@Body body: ActivityResponseData): ActivityResponse

    @POST("Activity/CompleteActivity")
    suspend fun completeActivity(@Body body: CompleteActivityRequest): BaseResponse

    @POST("Activity/Matching")
    suspend fun matching(@Body body: MatchRequest): UserResponse

    @POST("Activity/MatchingByGuid")
    suspend fun getMatchByGuid(@Body body: GetMatchByIdRequest): MatchesResponse

    /**
     * Skip and limit page the list: Skip=20 with limit=10 asks for the ten entries after the first
     * twenty. ShowAll is sent as true or false.
     */
    @GET("Activity/UserMatchingList")
    suspend fun getUserMatchingList(
        @Query("User_Seq_GUID") userSeq: String,
        @Query("Skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("ShowAll") showAll: Boolean
    ): MatchesResponse

    @POST("Activity/IsMatchExists")
    suspend fun isMatchExists(@Body body: GetMatchesStatusRequest): GetMatchesStatusResponse

    // ---------- Chat / Messaging ----------
    @POST("Activity/StartChat")
    suspend fun startChat(@Body body: MatchRequest): StartChatResponse

    /**
     * The return type is Any, so the converter decides the shape of the returned object and
     * callers cannot rely on specific fields.
     */
    @POST("Activity/SetRoomProperty")
    suspend fun hideChat(@Body body: HideChatRequest): Any

    @POST("Activity/SendMessageNotifciations")
    suspend fun sendMessageNotifications(@Body body: SendNotificationRequest): UserResponse

    // ---------- Version ----------
    @POST("Activity/Version")
    suspend fun getVersion(@Body body: VersionRequest): VersionResponse

    // ---------- Blocking ----------
    @POST("Activity/Unblockuser")
    suspend fun unblockUser(@Body body: BlockUserRequest): BaseResponse

    @POST("Activity/GetBlockedUsers")
    suspend fun getBlockedUsers(@Body body: GetBlockedUsersRequest): GetBlockedUsersResponse

    /**
     * Uses the same BlockUserRequest body as unblockUser but only reads the block state.
     */
    @POST("Activity/GetBlockedStatus")
    suspend fun getBlockedStatus(@Body body: BlockUserRequest): BlockStatusResponse

    // ---------- Frnd / Transactions ----------
    @GET("Frnd/TransTypes")
    suspend fun getTransactionTypes(
        @Query("User_Seq_GUID") userSeq: String
    ): GetTransactionTypesResponse

    @GET("Frnd/CheckBalance")
    suspend fun checkBalance(@Query("User_Seq_GUID") userSeq: String): GetBalanceResponse

    @POST("Frnd/GetLedger")
    suspend fun getLedger(@Body body: GetHistoryRequest): GetHistoryResponse

    // ---------- Frnd / FAQ ----------
    @GET("Frnd/Faq")
    suspend fun getFaq(@Query("User_Seq_GUID") userSeq: String): FAQResponse

    // ---------- Invite Code ----------
    @GET("Profile/GetInviteCode")
    suspend fun getInviteCode(@Query("User_Seq_GUID") userSeq: String): GetInviteCodeResponse

    @POST("Profile/RedeemInviteCode")
    suspend fun redeemInviteCode(@Body body: RedeemCodeRequest): RedeemCodeResponse


}
