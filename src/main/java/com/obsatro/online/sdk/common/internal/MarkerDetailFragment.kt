/*
 * MarkerDetailFragment is another name for MapFragment.
 */
package com.obsatro.online.sdk.common.internal

typealias MarkerDetailFragment = MapFragment
