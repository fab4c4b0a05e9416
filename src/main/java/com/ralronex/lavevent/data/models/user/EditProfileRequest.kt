/*
 * Gson request body for editing a user's profile and notification switches. Each property is
 * nullable and starts as null, so a caller fills only the fields it has.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class EditProfileRequest {
    @SerializedName("user_Seq_GUID")
    var userSeqID: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
    @SerializedName("gender")
    var gender: String? = null
    /**
     * Sent as a JSON number, unlike the string fields around it.
     */
    @SerializedName("age")
    var age: Int? = null
    @SerializedName("aboutMe")
    var aboutMe: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("notify_MyActivity")
    var notifyMyActivity: Boolean? = null
    @SerializedName("notify_Accept_MyRequest")
    var notifyAcceptMyRequest: Boolean? = null
    @SerializedName("messageNotification")
    var messageNotification: Boolean? = null
    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null
}
