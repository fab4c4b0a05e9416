/*
 * Parses timestamps of the form yyyy-MM-dd'T'HH:mm:ssZ, whose trailing Z is a numeric zone offset,
 * into DateTimeValue objects.
 */
package com.obsatro.online.sdk.common.util;

import com.obsatro.online.sdk.common.internal.DateTimeFormats;
import com.obsatro.online.sdk.common.internal.DateTimeValue;

public class DateFormatter {
    public static final String DATE_TZ_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Despite its name, this parses rather than formats, keeping the offset that was read from the
     * input.
     */
    public DateTimeValue formatWithTimeZone(String date) {
        return  DateTimeFormats.forPattern(DATE_TZ_PATTERN).withOffsetParsed().parseDateTime(date);
    }

}
