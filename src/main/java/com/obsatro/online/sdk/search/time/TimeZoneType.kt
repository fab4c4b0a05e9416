/*
 * Time-zone format option used by TimeDescriptor; IANA is its only value.
 */
package com.obsatro.online.sdk.search.time

enum class TimeZoneType { IANA }
