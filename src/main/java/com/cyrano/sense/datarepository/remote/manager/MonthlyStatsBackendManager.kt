/*
 * Declares the monthly statistics contract: one call fetches the archive month list, the other
 * fetches statistics for a given month and year.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsArchiveResponse
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsResponse
import io.reactivex.Single

interface MonthlyStatsBackendManager {
    fun getMonthlyStatsMonthList(): Single<GetMonthlyStatsArchiveResponse>
    fun getMonthlyStats(month: Int, year: Int): Single<GetMonthlyStatsResponse>
}
