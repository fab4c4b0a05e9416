package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

import java.util.ArrayList

class ResponseData {
    @ip1("User_GUID")
    var userGUID: String? = null

    @ip1("Password_GUID")
    var passwordGUID: String? = null

    /**
     * Two strings are listed, "Name" and "Full_Name", and both fill the same property.
     */
    @ip1(value = "Name", alternate = ["Full_Name"])
    var name: String? = null

    @ip1("Email")
    var email: String? = null

    @ip1("PhoneNumber")
    var phoneNumber: String? = null

    @ip1("Age")
    var age: Int? = null

    @ip1("Gender")
    var gender: String? = null

    @ip1("Token")
    var token: String? = null

    @ip1("AboutMe")
    var aboutMe: String? = null

    /**
     * Typed Any? so that no fixed shape is assumed for this value.
     */
    @ip1("ProfileImage")
    val profileImage: Any? = null

    @ip1("Images")
    var images: ArrayList<Image>? = null

    @ip1("Notify_MyActivity")
    var notifyMyActivity: Boolean? = null

    @ip1("Notify_Accept_MyRequest")
    var notifyAcceptMyRequest: Boolean? = null

    @ip1("MessageNotification")
    var messageNotification: Boolean? = null

    @ip1("User_Seq_GUID")
    val userSeqID: String? = null

    /**
     * The only property here with no ip1 annotation.
     */
    var loginType: String? = null

    @ip1("FacebookId")
    var facebookId: String? = null

    @ip1("InstagramId")
    var instagramId: String? = null

    /**
     * Typed Any?, unlike the String? ids above it.
     */
    @ip1("AppleId")
    val appleId: Any? = null

    @ip1("Ejabber_Room_Name_GUID")
    val ejabberdRoomGUID: String? = null

    @ip1("Ejabber_Room_Pass_GUID")
    val ejabberdRoomPassword: String? = null

    /**
     * Both "Id_status" and "Id_Stauts" are listed; keep both spellings as they are.
     */
    @ip1(value = "Id_status", alternate = ["Id_Stauts"])
    var idStatus: Int? = null

    @ip1("Avg_Rating")
    val avgRating: Double? = null
}
