/*
 * Implements the leaderboard fetch contract by first getting a bearer token and then calling
 * either the group endpoint or the global endpoint on SenseApiService, chosen by whether groupId
 * is null. Each response is wrapped in ResponseWithToken together with the token used for that
 * call. Both methods build the same chain: token lookup, endpoint call, error transformation, then
 * delivery on the Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager

import app.network.api.SenseApiService
import app.state2.BackendErrorTransformer
import com.cyrano.sense.datarepository.remote.ResponseWithToken
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardCurrentResponse
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardResultsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaderboardBackendManagerImpl(
    private val authorizationTokenHelper: AuthorizationTokenHelper,
    private val leaderboardApi: SenseApiService,
    private val backendErrorTransformer: BackendErrorTransformer
) : LeaderboardBackendManager {

    override fun getLeaderboardCurrent(groupId: String?): Single<ResponseWithToken<GetLeaderboardCurrentResponse>> {
        // The error transformer is applied after flatMap, so a failure while getting the token and
        // a failed API call both pass through backendErrorTransformer.
        return authorizationTokenHelper
            .getBearerToken(false)
            .flatMap { token ->
                if (groupId != null) {
                    leaderboardApi.getGroupLeaderboardCurrent(
                        bearer = token,
                        groupId = groupId
                    )
                        .map { ResponseWithToken(token, it) }
                        .subscribeOn(Schedulers.io())
                } else {
                    leaderboardApi.getLeaderboardCurrent(
                        bearer = token
                    )
                        .map { ResponseWithToken(token, it) }
                        .subscribeOn(Schedulers.io())
                }
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same chain as getLeaderboardCurrent, aimed at the group or global results endpoint.
     */
    override fun getLeaderboardResults(groupId: String?): Single<ResponseWithToken<GetLeaderboardResultsResponse>> {
        return authorizationTokenHelper
            .getBearerToken(false)
            .flatMap { token ->
                if (groupId != null) {
                    leaderboardApi.getGroupLeaderboardResults(
                        bearer = token,
                        groupId = groupId
                    )
                        .map { ResponseWithToken(token, it) }
                        .subscribeOn(Schedulers.io())
                } else {
                    leaderboardApi.getLeaderboardResults(
                        bearer = token
                    )
                        .map { ResponseWithToken(token, it) }
                        .subscribeOn(Schedulers.io())
                }
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
