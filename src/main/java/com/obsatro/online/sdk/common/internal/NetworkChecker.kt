/*
 * NetworkChecker is another name for NetworkUtils.
 */
package com.obsatro.online.sdk.common.internal

typealias NetworkChecker = NetworkUtils
