/*
 * Enum with a single constant, IANA, for tagging a time-zone type.
 */
package com.obsatro.online.sdk.search.data.common;

public enum TimeZoneType {
    IANA
}
