/*
 * Builds the path and query for per-user statistic scores, sending the start and end as yyyy-MM-dd
 * dates.
 */
package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.portal.URLComposer
import java.text.SimpleDateFormat
import java.util.Locale

class ScoringUserComposer(private val startDate:Long, private val endDate:Long):URLComposer{

    /**
     * Formats in the default time zone and drops the time of day; building a new formatter on each
     * call means none is shared.
     */
    private fun getTimeString(timeInMs: Long):String
            =SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timeInMs).toString()


    override fun createPath(userID: String):String
        = "users/$userID/statisticScores"


    override val query:String get()
        = "startDate=${getTimeString(startDate)}&endDate=${getTimeString(endDate)}"


}
