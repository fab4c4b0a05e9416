/*
 * Serializable opening-hours record: a mode plus an array of TimeRange values.
 */
package com.obsatro.online.sdk.search.data.common;

import com.obsatro.online.sdk.common.internal.uq1;
import com.obsatro.online.sdk.common.internal.xq1;

import java.io.Serializable;
import java.util.Arrays;

public class OpeningHours implements Serializable {
    private static final long serialVersionUID = -1288880787690137803L;
    public OpeningHoursMode mode;
    public TimeRange[] timeRanges;

    public OpeningHours() {
    }

    public OpeningHours(OpeningHoursMode mode, TimeRange[] timeRanges) {
        this.mode = mode;
        this.timeRanges = timeRanges;
    }

    public OpeningHoursMode getMode() {
        return mode;
    }

    /**
     * A null array is answered with xq1.f, cast through raw uq1 to uq1<TimeRange>, and is never
     * passed to uq1.J; a non-null array goes to uq1.J.
     */
    public uq1<TimeRange> getTimeRanges() {
        return timeRanges == null ?
                (uq1<TimeRange>) (uq1) xq1.f :
                uq1.J(timeRanges);
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array.
        return "OpeningHours{" +
                "mode=" + mode +
                ", timeRanges=" + Arrays.toString(timeRanges) +
                '}';
    }
}
