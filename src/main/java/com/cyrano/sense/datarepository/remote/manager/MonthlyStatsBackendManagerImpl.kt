/*
 * Implements the monthly statistics contract. Each call gets a bearer token, calls SenseApiService
 * with it on the io scheduler, and passes errors through backendErrorTransformer. Results are
 * delivered on the Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager

import app.network.api.SenseApiService
import app.state2.BackendErrorTransformer
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsArchiveResponse
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MonthlyStatsBackendManagerImpl(
    private val authorizationTokenHelper: AuthorizationTokenHelper,
    private val monthlyStatsApi: SenseApiService,
    private val backendErrorTransformer: BackendErrorTransformer
) : MonthlyStatsBackendManager {

    override fun getMonthlyStats(month: Int, year: Int): Single<GetMonthlyStatsResponse> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { token ->
                monthlyStatsApi.getMonthlyStats(token, year, month).subscribeOn(Schedulers.io())
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same chain as getMonthlyStats, calling the archive endpoint with only the token.
     */
    override fun getMonthlyStatsMonthList(): Single<GetMonthlyStatsArchiveResponse> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { token -> monthlyStatsApi.getMonthlyStatsArchive(token).subscribeOn(Schedulers.io()) }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
