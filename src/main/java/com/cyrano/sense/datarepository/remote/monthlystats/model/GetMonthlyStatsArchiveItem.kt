/*
 * An archive entry for a year and month; score and rank may be null.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetMonthlyStatsArchiveItem(
        val year: Int,
        val month: Int,
        val score: Int?,
        val rank: Int?
) : BaseResponse()
