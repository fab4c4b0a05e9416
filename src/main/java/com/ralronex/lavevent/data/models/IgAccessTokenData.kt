/*
 * Mutable holder for an access token and user id; both start null.
 */
package com.ralronex.lavevent.data.models

class IgAccessTokenData {

    var accessToken: String? = null


    var userId: String? = null
}
