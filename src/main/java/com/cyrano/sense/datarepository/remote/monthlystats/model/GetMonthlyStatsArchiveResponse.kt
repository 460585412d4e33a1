/*
 * Holds archive entries as one non-null list; both it and each entry extend BaseResponse.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetMonthlyStatsArchiveResponse(
        val items: List<GetMonthlyStatsArchiveItem>
): BaseResponse()
