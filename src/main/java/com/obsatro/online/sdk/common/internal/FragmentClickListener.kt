/*
 * Lets callers use ClickDispatcher under the name FragmentClickListener.
 */
package com.obsatro.online.sdk.common.internal

typealias FragmentClickListener = ClickDispatcher
