package com.ralronex.lavevent.data.models.user

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Every field is nullable and starts null, so a caller sets only the fields it wants to send.
 */
class EditProfileRequest {
    @ip1("user_Seq_GUID")
    var userSeqID: String? = null
    @ip1("name")
    var name: String? = null
    @ip1("phoneNumber")
    var phoneNumber: String? = null
    @ip1("gender")
    var gender: String? = null
    @ip1("age")
    var age: Int? = null
    @ip1("aboutMe")
    var aboutMe: String? = null
    @ip1("email")
    var email: String? = null
    @ip1("notify_MyActivity")
    var notifyMyActivity: Boolean? = null
    @ip1("notify_Accept_MyRequest")
    var notifyAcceptMyRequest: Boolean? = null
    @ip1("messageNotification")
    var messageNotification: Boolean? = null
    @ip1("isCompleted")
    var isCompleted: Boolean? = null
}
