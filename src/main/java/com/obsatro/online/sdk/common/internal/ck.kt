/*
 * Lets ProgressBarToggle be used within this module under the name ck.
 */
package com.obsatro.online.sdk.common.internal

internal typealias ck = ProgressBarToggle
