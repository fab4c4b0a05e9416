/*
 * Gson body for email verification, sending the address, the code under "email_Verification_Code"
 * and the user's sequence GUID.
 */
package com.ralronex.lavevent.data.models.user

import com.google.gson.annotations.SerializedName

class UserEmail {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("email_Verification_Code")
    var code: String? = null

    @SerializedName("user_Seq_GUID")
    var userId: String? = null
}
