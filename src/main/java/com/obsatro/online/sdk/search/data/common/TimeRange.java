/*
 * Holds a start and an end ParsedDate. The string-based setters build each bound by parsing a date
 * string, then applying hour and minute through withHours and withMinutes, and store the chained
 * result. The four-argument variants first resolve a time-zone name with TimeZoneInfo.fromName and
 * pass it to the ParsedDate constructor. Both bounds start null and are set independently, so
 * nothing checks that start precedes end.
 */
package com.obsatro.online.sdk.search.data.common;

import androidx.annotation.Keep;

import com.obsatro.online.sdk.common.internal.ParsedDate;
import com.obsatro.online.sdk.common.internal.TimeZoneInfo;

import java.io.Serializable;

/**
 * Represents a time range.
 */
public class TimeRange implements Serializable {
    private static final long serialVersionUID = 2567246561948005948L;
    public ParsedDate startDate;
    public ParsedDate endDate;

    /**
     * @return End time of the time range.
     */
    public ParsedDate getEndDate() {
        return endDate;
    }

    /**
     * @return Start time of the time range.
     */
    public ParsedDate getStartDate() {
        return startDate;
    }

    @Keep
    public void setEndDate(final String date, final int hour, final int minute) {
        this.endDate = new ParsedDate(date).withHours(hour).withMinutes(minute);
    }

    @Keep
    public void setStartDate(final String date, final int hour, final int minute) {
        this.startDate = new ParsedDate(date).withHours(hour).withMinutes(minute);
    }

    @Override
    public String toString() {
        return "TimeRange{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }

    public TimeRange() {
    }

    public TimeRange(final ParsedDate startDate, final ParsedDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Keep
    public void setEndDate(final String date, final int hours, final int minutes, final String timeZone) {
        // The zone lookup runs first, and whatever fromName returns for the given name goes to
        // ParsedDate unchanged.
        final TimeZoneInfo fromName = TimeZoneInfo.fromName(timeZone);
        this.endDate = new ParsedDate(date, fromName).withHours(hours).withMinutes(minutes);
    }

    @Keep
    public void setStartDate(final String date, final int hours, final int minutes, final String timeZone) {
        final TimeZoneInfo fromName = TimeZoneInfo.fromName(timeZone);
        this.startDate = new ParsedDate(date, fromName).withHours(hours).withMinutes(minutes);
    }
}
