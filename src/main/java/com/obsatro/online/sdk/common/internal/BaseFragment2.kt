/*
 * Gives ObservingFragment a second name; both names denote the same type.
 */
package com.obsatro.online.sdk.common.internal

typealias BaseFragment2 = ObservingFragment
