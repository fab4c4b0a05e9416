/*
 * Lets ProgressVisibilityAction be used within this module under the name o41.
 */
package com.obsatro.online.sdk.common.internal

internal typealias o41 = ProgressVisibilityAction
