/*
 * Implements URLComposer for the driving summary resource: createPath puts the user ID into the
 * path, and query renders expansions and Date filters as query parameters, with dates written as
 * day strings.
 */
package com.melriro.mobile.android.portal.drivingsummary

import android.annotation.SuppressLint
import com.melriro.mobile.android.portal.URLComposer
import com.melriro.mobile.android.portal.drivingsummary.DrivingSummaryService.Expansion.DRIVER_DETECTION
import com.melriro.mobile.android.portal.drivingsummary.DrivingSummaryService.Filter.Date
import java.text.SimpleDateFormat

internal class DrivingSummaryComposer(
        private val filters: Set<DrivingSummaryService.Filter>,
        private val expansions: Set<DrivingSummaryService.Expansion>
) : URLComposer {

    @SuppressLint("SimpleDateFormat")
    private fun convertTimeIntoString(time: Long): String {
        // A new formatter is made on each call, and only the calendar day in the device's default
        // time zone is kept.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(time).toString()
    }

    override fun createPath(userID: String) = "users/$userID/drivingSummary"

    /**
     * Recomputed on each read; with both sets empty it is just the joining ampersand.
     */
    override val query get() = (
            expansions.joinToString(separator = "?") {
                when (it) {
                    DRIVER_DETECTION -> "expand=userTrainingStatus"
                }
            }
            + "&"
            + filters.joinToString(separator = "&") {
                    // This when is exhaustive, so a new Filter subtype must add its branch here.
                    when (it) {
                        is Date -> "startDate=${convertTimeIntoString(it.startDate)}&endDate=${convertTimeIntoString(it.endDate)}"
                    }
                }
    )
}
