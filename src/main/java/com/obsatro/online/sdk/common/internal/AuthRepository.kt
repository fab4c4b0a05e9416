/*
 * Gives DependencyViewModel a second name; both names denote the same type.
 */
package com.obsatro.online.sdk.common.internal

typealias AuthRepository = DependencyViewModel
