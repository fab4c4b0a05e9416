/*
 * User record Gson reads from a response's nested "ResponseData" object, holding identity, token,
 * profile, images, notification settings, social IDs, chat room credentials and rating.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ResponseData {
    @SerializedName("User_GUID")
    var userGUID: String? = null

    @SerializedName("Password_GUID")
    var passwordGUID: String? = null

    /**
     * Gson accepts either "Name" or "Full_Name" here; if both appear in one object, the later one
     * wins.
     */
    @SerializedName(value = "Name", alternate = ["Full_Name"])
    var name: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("PhoneNumber")
    var phoneNumber: String? = null

    @SerializedName("Age")
    var age: Int? = null

    @SerializedName("Gender")
    var gender: String? = null

    @SerializedName("Token")
    var token: String? = null

    @SerializedName("AboutMe")
    var aboutMe: String? = null

    /**
     * Typed Any, so Gson keeps whatever JSON shape arrives, such as a string, a map or a list.
     */
    @SerializedName("ProfileImage")
    val profileImage: Any? = null

    /**
     * Gson builds a java.util.ArrayList of Image objects.
     */
    @SerializedName("Images")
    var images: ArrayList<Image>? = null

    @SerializedName("Notify_MyActivity")
    var notifyMyActivity: Boolean? = null

    @SerializedName("Notify_Accept_MyRequest")
    var notifyAcceptMyRequest: Boolean? = null

    @SerializedName("MessageNotification")
    var messageNotification: Boolean? = null

    @SerializedName("User_Seq_GUID")
    val userSeqID: String? = null

    /**
     * The only property here with no SerializedName annotation.
     */
    var loginType: String? = null

    @SerializedName("FacebookId")
    var facebookId: String? = null

    @SerializedName("InstagramId")
    var instagramId: String? = null

    /**
     * Also Any, so it holds whatever JSON type the server sends.
     */
    @SerializedName("AppleId")
    val appleId: Any? = null

    @SerializedName("Ejabber_Room_Name_GUID")
    val ejabberdRoomGUID: String? = null

    @SerializedName("Ejabber_Room_Pass_GUID")
    val ejabberdRoomPassword: String? = null

    /**
     * Both spellings map here, so either key from the server fills idStatus.
     */
    @SerializedName(value = "Id_status", alternate = ["Id_Stauts"])
    var idStatus: Int? = null

    @SerializedName("Avg_Rating")
    val avgRating: Double? = null
}
