/*
 * Values OpeningHours.mode can hold; only one is defined.
 */
package com.obsatro.online.sdk.search.data.common;

public enum OpeningHoursMode {
    NEXT_SEVEN_DAYS
}
