/*
 * Abstract base that pairs a name with a Long value.
 */
package com.obsatro.online.sdk.common.internal

abstract class NamedUnit(val name: String, val value: Long)
