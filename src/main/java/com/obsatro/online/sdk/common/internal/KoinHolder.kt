/*
 * Holds one InstanceContext, created along with each KoinHolder and exposed as koin.
 */
package com.obsatro.online.sdk.common.internal

class KoinHolder {
	val koin = InstanceContext()

	companion object
}
