/*
 * Lets callers use CallbackDispatcher under the name FunctionObserver.
 */
package com.obsatro.online.sdk.common.internal

typealias FunctionObserver = CallbackDispatcher
