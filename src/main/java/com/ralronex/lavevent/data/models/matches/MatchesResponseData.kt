/*
 * One chat match as sent by the server, plus two fields that are kept only on the device. equals
 * compares a chosen subset of the fields, and compares the nested objects through one field each.
 * hashCode mixes three of those compared fields, so two objects that are equal always share a
 * hash.
 */
package com.ralronex.lavevent.data.models.matches

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class MatchesResponseData : Serializable {
    @SerializedName("Ejabberd_Room_GUID")
    var ejabberdRoomId: String? = null

    @SerializedName("Ejabberd_Room_Password")
    var ejabberdRoomPassword: String? = null

    @SerializedName("Status_Code")
    var statusCode: String? = null

    @SerializedName("Activity")
    var activity: Activity? = null
        private set

    @SerializedName("IsHidden")
    var isHidden: Boolean? = null
        private set

    @SerializedName("Last_Message_Read_Seeker")
    var lastMessageReadSeeker: Boolean? = null
        private set

    @SerializedName("Last_Message_Read_Host")
    var lastMessageReadHost: Boolean? = null
        private set

    @SerializedName("Last_Date_Time")
    var lastDateTime: String? = null
        private set

    @SerializedName("Created_Date_Time")
    var firstMessageDateTime: String? = null
        private set

    @SerializedName("Host")
    var host: HostSeekerData? = null
        private set

    @SerializedName("Seeker")
    var seeker: HostSeekerData? = null
        private set

    @SerializedName("Message")
    var message: String? = null
        private set

    @SerializedName("Rating")
    var ratings: Int? = null
        private set

    /**
     * These two carry no SerializedName key and isReadChat starts true. Both still count in equals.
     */
    var isReadChat = true;
    // Local
    var lastDateMessageFromLocal: Date? = null

    /**
     * Message, ratings, both lastMessageRead flags and firstMessageDateTime are left out, so two
     * matches that differ only in message compare equal. A null activity equals an activity whose
     * statusCode is null, because both sides give null; host and seeker compare by name in the
     * same way.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MatchesResponseData) {
            ejabberdRoomId == other.ejabberdRoomId && ejabberdRoomPassword == other.ejabberdRoomPassword && statusCode == other.statusCode && activity?.statusCode == other.activity?.statusCode && isHidden == other.isHidden && lastDateTime == other.lastDateTime && isReadChat == other.isReadChat && seeker?.name == other.seeker?.name && host?.name == other.host?.name && lastDateMessageFromLocal == other.lastDateMessageFromLocal
        } else {
            false
        }
    }

    /**
     * Uses the usual 31-multiplier mix with null counted as 0, so three null fields give 0. Each
     * of these fields is also checked in equals, which keeps equal objects on the same hash.
     */
    override fun hashCode(): Int {
        var result = ejabberdRoomId?.hashCode() ?: 0
        result = 31 * result + (ejabberdRoomPassword?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }
}
