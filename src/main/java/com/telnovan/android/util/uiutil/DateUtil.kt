/*
 * Turns millisecond durations into rough English phrases such as "3 minutes ago" or "2 WEEKS". All
 * three methods climb the same ladder of thresholds. Near bucket edges they return fixed phrases,
 * and elsewhere a whole-unit count made by integer division. They differ in the sign of their
 * input, their wording and their letter case. A month counts as 30 days and a year as 365.
 */
package com.telnovan.android.util.uiutil

object DateUtil {
    /**
     * These are typical amounts of millisecond, can be used for comparison
     */
    private const val SECOND = 1000
    private const val MINUTE = 60 * SECOND
    private const val HOUR = 60 * MINUTE
    /**
     * The L makes DAY, and so WEEK, MONTH and YEAR, Long, which keeps 365 days of milliseconds
     * from overflowing Int; MINUTE and HOUR stay Int.
     */
    private const val DAY = 24L * HOUR
    private const val WEEK = 7 * DAY
    private const val MONTH = 30 * DAY
    private const val YEAR = 365 * DAY

    /**
     * interval is taken as the elapsed time itself, not subtracted from the clock; any negative
     * input, Long.MIN_VALUE included, returns description unchanged.
     */
    fun humanIntervalAgoSinceNow(interval: Long, description: String): String {
        // Take whatever difference between now and interval
        var diff = interval
        if (diff == Long.MIN_VALUE) return description
        if (diff < 0) return description
        if (diff < MINUTE) {

            return "just now"
        } else if (diff < 2 * MINUTE) {

            return " a minute ago"
        } else if (diff <= 45 * MINUTE) {
            diff /= MINUTE
            // Integer division truncates, so 44 minutes 59 seconds gives "44 minutes ago".
            return "" + diff + " minutes ago"
        } else if (diff <= 90 * MINUTE) {

            return "an hour ago"
        } else if (diff < 3 * HOUR) {

            return "2 hours ago"
        } else if (diff < 23 * HOUR) {
            diff /= HOUR
            return "" + diff + " hours ago"
        } else if (diff < 36 * HOUR) {

            return "a day ago"
        } else if (diff < 3 * DAY) {

            return "2 days ago"


        } else if (diff < 7 * DAY) {
            diff /= DAY
            return "" + diff + " days ago"
        } else if (diff < 11 * DAY) {

            return "a week ago"
        } else if (diff < 14 * DAY) {

            return "2 weeks ago"
        } else if (diff < 63 * DAY) {
            // Covers 14 to 62 days: 30 days gives 30 / 7 = 4, "4 weeks ago".
            diff /= WEEK
            return "" + diff + " weeks ago"
        } else if (diff < 19 * MONTH) {
            // 63 days gives 63 / 30 = 2 months; this branch runs up to 569 days, which shows as 18
            // months.
            diff /= MONTH
            return "" + diff + " months ago"
        } else if (diff < 2 * YEAR) {

            // From 570 days up to 729 days the phrase stays fixed.
            return "a year ago"
        } else {
            diff /= YEAR
            return "" + diff + " years ago"
        }
    }

    /**
     * Expects a negative interval for past time, because it is negated first; a positive one
     * yields the literal text "description". An Int holds at most about 24.8 days of milliseconds,
     * so results reach at most the weeks range.
     */
    fun humanIntervalSinceNow(interval: Int): String {
        // Take whatever difference between now and interval
        var diff: Long = (interval * -1).toLong()
        // Negation happens in Int before widening, so Int.MIN_VALUE stays negative and also lands
        // here.
        if (diff < 0) return "description"
        if (diff < MINUTE) {

            return " just now"
        } else if (diff < 2 * MINUTE) {

            return " 1 min"
        } else if (diff <= 45 * MINUTE) {
            diff /= MINUTE.toLong()
            return "" + diff + " mins"
        } else if (diff <= 90 * MINUTE) {

            return "1 hour"
        } else if (diff < 3 * HOUR) {

            return "2 hours"
        } else if (diff < 23 * HOUR) {
            diff /= HOUR.toLong()
            return "" + diff + " hours"
        } else if (diff < 36 * HOUR) {

            return "1 day"
        } else if (diff < 3 * DAY) {

            return "2 days"


        } else if (diff < 7 * DAY) {
            diff /= DAY.toLong()
            return "" + diff + " days"
        } else if (diff < 11 * DAY) {

            return "1 week"
        } else if (diff < 14 * DAY) {

            return "2 weeks"
        } else if (diff < 63 * DAY) {
            diff /= WEEK.toLong()
            return "" + diff + " weeks"
        } else if (diff < 19 * MONTH) {
            diff /= MONTH.toLong()
            return "" + diff + " months"
        } else if (diff < 2 * YEAR) {

            return "1 year"
        } else {
            diff /= YEAR.toLong()
            return "" + diff + " years"
        }
    }

    /**
     * Same ladder and sign handling as humanIntervalSinceNow, but in capitals and with no "just
     * now": anything under two minutes, zero included, reads " 1 MINUTE".
     */
    fun humanIntervalSinceNowMT(interval: Int): String {
        // Take whatever difference between now and interval
        var diff: Long = (interval * -1).toLong()
        if (diff < 0) return "description"
        if (diff < 2 * MINUTE) {

            return " 1 MINUTE"
        } else if (diff <= 45 * MINUTE) {
            diff /= MINUTE.toLong()
            return "" + diff + " MINUTES"
        } else if (diff <= 90 * MINUTE) {

            return "1 HOUR"
        } else if (diff < 3 * HOUR) {

            return "2 HOURS"
        } else if (diff < 23 * HOUR) {
            diff /= HOUR.toLong()
            return "" + diff + " HOURS"
        } else if (diff < 36 * HOUR) {

            return "1 DAY"
        } else if (diff < 3 * DAY) {

            return "2 DAYS"


        } else if (diff < 7 * DAY) {
            diff /= DAY.toLong()
            return "" + diff + " DAYS"
        } else if (diff < 11 * DAY) {

            return "1 WEEK"
        } else if (diff < 14 * DAY) {

            return "2 WEEKS"
        } else if (diff < 63 * DAY) {
            diff /= WEEK.toLong()
            return "" + diff + " WEEKS"
        } else if (diff < 19 * MONTH) {
            diff /= MONTH.toLong()
            return "" + diff + " MONTHS"
        } else if (diff < 2 * YEAR) {

            return "1 YEAR"
        } else {
            diff /= YEAR.toLong()
            return "" + diff + " YEARS"
        }
    }
}
