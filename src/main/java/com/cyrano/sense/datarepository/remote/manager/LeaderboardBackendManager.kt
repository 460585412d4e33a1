/*
 * Declares the leaderboard fetch contract: current standings and past results, each optionally
 * scoped by group id, each returning the response paired with a token.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.datarepository.remote.ResponseWithToken
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardCurrentResponse
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardResultsResponse
import io.reactivex.Single

interface LeaderboardBackendManager {
    fun getLeaderboardCurrent(groupId: String?): Single<ResponseWithToken<GetLeaderboardCurrentResponse>>
    fun getLeaderboardResults(groupId: String?): Single<ResponseWithToken<GetLeaderboardResultsResponse>>
}
