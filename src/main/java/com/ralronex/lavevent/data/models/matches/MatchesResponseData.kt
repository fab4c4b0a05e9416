package com.ralronex.lavevent.data.models.matches

import com.obsatro.online.sdk.common.internal.ip1

import java.io.Serializable
import java.util.Date

class MatchesResponseData : Serializable {
    @ip1("Ejabberd_Room_GUID")
    var ejabberdRoomId: String? = null

    @ip1("Ejabberd_Room_Password")
    var ejabberdRoomPassword: String? = null

    @ip1("Status_Code")
    var statusCode: String? = null

    @ip1("Activity")
    var activity: Activity? = null
        private set

    @ip1("IsHidden")
    var isHidden: Boolean? = null
        private set

    @ip1("Last_Message_Read_Seeker")
    var lastMessageReadSeeker: Boolean? = null
        private set

    @ip1("Last_Message_Read_Host")
    var lastMessageReadHost: Boolean? = null
        private set

    @ip1("Last_Date_Time")
    var lastDateTime: String? = null
        private set

    @ip1("Created_Date_Time")
    var firstMessageDateTime: String? = null
        private set

    @ip1("Host")
    var host: HostSeekerData? = null
        private set

    @ip1("Seeker")
    var seeker: HostSeekerData? = null
        private set

    @ip1("Message")
    var message: String? = null
        private set

    @ip1("Rating")
    var ratings: Int? = null
        private set

    /**
     * These two carry no ip1 key and isReadChat starts true. Both still count in equals.
     */
    var isReadChat = true;
    // Local
    var lastDateMessageFromLocal: Date? = null

    /**
     * Compares the room, status, read state and local date, plus only the activity status and the
     * host and seeker names. Images, ratings and message are ignored. Null on both sides counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MatchesResponseData) {
            ejabberdRoomId == other.ejabberdRoomId && ejabberdRoomPassword == other.ejabberdRoomPassword && statusCode == other.statusCode && activity?.statusCode == other.activity?.statusCode && isHidden == other.isHidden && lastDateTime == other.lastDateTime && isReadChat == other.isReadChat && seeker?.name == other.seeker?.name && host?.name == other.host?.name && lastDateMessageFromLocal == other.lastDateMessageFromLocal
        } else {
            false
        }
    }

    /**
     * Hashes only fields that equals also compares, so equal objects share a hash. Any field added
     * here must also be compared in equals.
     */
    override fun hashCode(): Int {
        var result = ejabberdRoomId?.hashCode() ?: 0
        result = 31 * result + (ejabberdRoomPassword?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        return result
    }
}
