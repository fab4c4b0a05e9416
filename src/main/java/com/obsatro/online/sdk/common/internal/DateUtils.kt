package com.obsatro.online.sdk.common.internal

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateUtils {

    @SuppressLint("SimpleDateFormat")
    companion object {

        /**
         * Check if two Date objects fall on the same day, month, and year.
         * @param date1 First date
         * @param date2 Second date
         * @return true if both dates fall on the same day, month, and year
         */
        fun isSameDay(date1: Date, date2: Date): Boolean {
            // Both calendars use the default time zone, so "same day" is judged in local time.
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()

            cal1.time = date1
            cal2.time = date2

            val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            // Day of year alone would match the same date in different years, hence the year
            // check.
            val sameDayOfYear = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)

            return sameYear && sameDayOfYear
        }

        fun parseUtcDate(dateString: String?): Date {
            // A new formatter per call, since SimpleDateFormat is not thread-safe.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Null input throws NullPointerException and unparseable text throws ParseException.
            val date = utcFormat.parse(dateString!!)
            return date!!
        }
    }
}
