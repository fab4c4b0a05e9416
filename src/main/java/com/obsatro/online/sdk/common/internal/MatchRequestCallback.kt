/*
 * MatchRequestCallback is another name for UserResponseCallback3.
 */
package com.obsatro.online.sdk.common.internal

typealias MatchRequestCallback = UserResponseCallback3
