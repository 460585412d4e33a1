/*
 * Supplies the users/<id>/averageScores path and carries a prebuilt query string. Companion
 * helpers produce either a date-range query or a week-number query to pass in.
 */
package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.portal.URLComposer
import java.text.SimpleDateFormat
import java.util.Locale

class ScoringAverageComposer(private val mQuery: String): URLComposer {

    enum class ReportingType(val value: String) {
        CUSTOM("CUSTOM"),
        DAY("DAY"),
        WEEK("WEEK"),
        MONTH("MONTH");
    }

    override val query: String get() = mQuery

    override fun createPath(userID: String): String {
        return "users/$userID/averageScores"
    }
    companion object {
        /**
         * Formats epoch milliseconds as year-month-day in the default time zone, creating a new
         * formatter on each call.
         */
        private fun timeString(time: Long): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
        }

        fun dateRangeQuery(startDate: Long, endDate: Long, reportingType: ReportingType): String {
            return "startDate=${timeString(startDate)}&endDate=${timeString(endDate)}&reportingPeriodType=${reportingType.value}"
        }

        fun weekQuery(weekNumber:UInt): String {
            return "userScoreWeek=$weekNumber"
        }


    }



}
