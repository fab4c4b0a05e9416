/*
 * Lets MucSubscriptionsIq be used within this module under the short name me2.
 */
package com.obsatro.online.sdk.common.internal

internal typealias me2 = MucSubscriptionsIq
