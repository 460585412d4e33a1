/*
 * Supplies the leaderboard results page: the base view model pulls data from getDataSource and
 * converts it with getMapper. The mapper turns a possibly null LeaderboardResults into
 * LeaderboardPageViewData paired with the results' authorization token. A null result still
 * produces a complete page, with "--" placeholders, empty lists, a zero participant count and the
 * default header, so the UI can render before data arrives.
 */
package com.cyrano.sense.presentation.feature.leaderboard.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import app.glide.Resource
import app.time.TimeFormatter
import com.cyrano.sense.data.model.LeaderboardPageViewData
import com.cyrano.sense.data.model.listitems.LeaderboardDriverItem
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardResults
import com.services.onlia.sense.R
import user.UserRepository
import uistate.UiStateModel
import fetch.ImmediateFetchManager
import leaderboard3.LeaderboardRepository
import javax.inject.Inject
import kotlin.math.roundToInt

class LeaderboardResultsFragmentViewModel @Inject constructor(
    private val dateTimeHelper: TimeFormatter,
    private val leaderboardRepository: LeaderboardRepository,
    userRepository: UserRepository,
    uiStateModel: UiStateModel,
    immediateFetchManager: ImmediateFetchManager
) : BaseLeaderboardPageFragmentViewModel<LeaderboardResults>(
    userRepository,
    leaderboardRepository,
    uiStateModel,
    immediateFetchManager
) {
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    /**
     * The request is keyed by the token the base class returns from getToken(), so each call asks
     * the repository for that token's results.
     */
    override fun getDataSource(): LiveData<Resource<LeaderboardResults>> {
        return leaderboardRepository.getLeaderboardResults(getToken())
    }

    /**
     * The base class's "my position" action uses the secondary listener, and its top-ten action
     * uses the primary one.
     */
    override val myPositionClickListener: View.OnClickListener? get() = secondaryClickListener

    override val topTenClickListener: View.OnClickListener? get() = primaryClickListener

    /**
     * Position 0 and a missing position both show "--". The score is rounded before display, so
     * 87.6 shows as "88". The second value of the pair is the results' token, or null when there
     * are no results.
     */
    override fun getMapper(): (LeaderboardResults?) -> Pair<LeaderboardPageViewData, String?> {
        return { results ->
            LeaderboardPageViewData(
                position = if (results?.position == 0 || results?.position == null) "--" else results.position.toString(),
                score = results?.score?.roundToInt()?.toString() ?: "--",
                View.GONE,
                results?.topTenPositions?.map {
                    // An entry is highlighted only when its position equals the user's own
                    // position. For example, a user at 3 highlights the entry at 3. The last flag
                    // is true only when results exist and are not finalizing.
                    LeaderboardDriverItem(
                        it.position,
                        it.avatarUrl ?: "",
                        results?.authorizationToken ?: "",
                        it.name,
                        it.score.roundToInt().toString(),
                        results != null && if (results.position == it.position) true else false,
                        if (results == null || if (results != null) results.finalizing else false) false else true
                    )
                }?.sortedBy {
                    // The list is sorted ascending by position, so the order does not depend on
                    // the repository. A missing top-ten list becomes an empty list.
                    it.position
                } ?: emptyList(),
                emptyList(),
                View.GONE,
                // the leaderboard is only shown once there are participants
                if (results == null || results.participantsCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                },
                View.GONE,
                View.VISIBLE,
                dateTimeHelper.monthName(results?.month ?: 1),
                if (results == null) {
                    // The checks run in order, so finalizing takes precedence over zero
                    // participants. A finalizing month with 0 drivers shows the finalizing header,
                    // not "stay tuned".
                    R.string.leaderboard_results_header
                } else if (results.finalizing) {
                    R.string.leaderboard_results_header_finalizing
                } else if (results.participantsCount == 0) {
                    R.string.leaderboard_results_header_stay_tuned
                } else {
                    R.string.leaderboard_results_header
                },
                R.plurals.leaderboard_participating_results_drivers,
                if (results == null) {
                    // This count selects the plural form of the participating-drivers string, so a
                    // null result reads as zero drivers.
                    0
                } else {
                    results.participantsCount
                },
                0
            ) to results?.authorizationToken
        }
    }
}
