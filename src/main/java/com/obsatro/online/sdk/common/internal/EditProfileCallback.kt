/*
 * Lets callers use ProfileUpdateCallback under the name EditProfileCallback.
 */
package com.obsatro.online.sdk.common.internal

typealias EditProfileCallback = ProfileUpdateCallback
