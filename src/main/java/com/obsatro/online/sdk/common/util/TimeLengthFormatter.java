/*
 * Turns a duration in seconds into a localized string from string resources, choosing the largest
 * unit pair that fits and truncating the smaller unit. Zero and durations of 30 days or more both
 * produce the "no time available" placeholder.
 */
package com.obsatro.online.sdk.common.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obsatro.online.sdk.common.R;

import java.util.concurrent.TimeUnit;

/**
 * Converts time in seconds to presentable string.
 */
public class TimeLengthFormatter implements AndroidStringFormatter<Long> {

    /**
     * These are 60, 3600 and 86400 seconds, and 2592000 seconds for 30 days.
     */
    public static final long SECONDS_PER_MINUTE = TimeUnit.MINUTES.toSeconds(1);
    public static final long SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1);
    public static final long SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1);
    public static final long SECONDS_PER_30_DAYS = TimeUnit.DAYS.toSeconds(30);
    private final Context context;

    public TimeLengthFormatter(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String format(Long timeInSeconds) {

        // Unboxing a null Long here throws NullPointerException. Negative values fall into the
        // next branch, because they are below 60.
        if (timeInSeconds == 0) {
            return context.getString(R.string.display_time_no_time_available_default_symbol);
        } else if (timeInSeconds < SECONDS_PER_MINUTE) {
            return getContext().getString(R.string.display_time_sec, timeInSeconds);
        } else if (timeInSeconds < SECONDS_PER_HOUR) {
            // For example, 125 seconds gives 2 minutes and 5 seconds.
            final long minutes = timeInSeconds / SECONDS_PER_MINUTE;
            final long seconds = timeInSeconds % SECONDS_PER_MINUTE;
            return getContext().getString(R.string.display_time_min_sec, minutes, seconds);
        } else if (timeInSeconds < SECONDS_PER_DAY) {
            final long hours = timeInSeconds / SECONDS_PER_HOUR;
            // For example, 3725 seconds gives 1 hour and 125 / 60 = 2 minutes; the remaining 5
            // seconds are dropped.
            final long minutes = (timeInSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
            return getContext().getString(R.string.display_time_h_min, hours, minutes);
        } else if (timeInSeconds < SECONDS_PER_30_DAYS) {
            final long days = timeInSeconds / SECONDS_PER_DAY;
            // For example, 90000 seconds gives 1 day and 3600 / 3600 = 1 hour.
            final long hours = (timeInSeconds % SECONDS_PER_DAY) / SECONDS_PER_HOUR;
            return context.getString(R.string.display_time_days_h, days, hours);
        }

        return context.getString(R.string.display_time_no_time_available_default_symbol);
    }
}
