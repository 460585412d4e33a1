/*
 * Declares the leaderboard data source: callers ask for current standings or past results by id,
 * and get them as observable loading, success or error states.
 */
package leaderboard3

import androidx.lifecycle.LiveData

import app.glide.Resource

import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardCurrent
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardResults

interface LeaderboardRepository {
    fun refresh(force: Boolean)

    fun getLeaderboardCurrent(leaderboardId: String?): LiveData<Resource<LeaderboardCurrent>>

    fun getLeaderboardResults(leaderboardId: String?): LiveData<Resource<LeaderboardResults>>
}
