/*
 * Supplies the current leaderboard page to its base view model by reading live data from the
 * repository with the base class's token, and by mapping each loaded LeaderboardCurrent into
 * LeaderboardPageViewData paired with the leaderboard's authorization token. The mapper turns
 * numbers into display strings, sorts both driver lists by position and chooses a visibility for
 * each section. While mapping, it also switches the base class's recycler view state between the
 * top-ten list and the user's own position. Every field has a fallback, so a null leaderboard
 * still maps to a complete page.
 */
package com.cyrano.sense.presentation.feature.leaderboard.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import com.cyrano.sense.data.model.LeaderboardPageViewData
import com.cyrano.sense.data.model.listitems.LeaderboardDriverItem
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardCurrent
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardDriver
import com.services.onlia.sense.R
import fetch.ImmediateFetchManager
import kotlin.math.roundToInt
import leaderboard3.LeaderboardRepository
import app.glide.Resource
import uistate.UiStateModel
import user.UserRepository

class LeaderboardCurrentFragmentViewModel(
    private val leaderboardRepository: LeaderboardRepository,
    userRepository: UserRepository,
    uiStateModel: UiStateModel,
    immediateFetchManager: ImmediateFetchManager,
) : BaseLeaderboardPageFragmentViewModel<LeaderboardCurrent>(
    userRepository = userRepository,
    leaderboardRepository = leaderboardRepository,
    uiStateModel = uiStateModel,
    immediateFetchManager = immediateFetchManager,
) {
    /**
     * The token comes from the base class when this source is requested, so it must be available
     * before the base class asks for data.
     */
    override fun getDataSource(): LiveData<Resource<LeaderboardCurrent>> =
        leaderboardRepository.getLeaderboardCurrent(getToken())

    /**
     * For a null leaderboard the result uses "--" texts, empty lists, hidden sections, zero
     * participants, one minute until the next calculation and a null token. Several constructor
     * arguments are passed by position, so their order must match the LeaderboardPageViewData
     * parameters.
     */
    override fun getMapper(): (LeaderboardCurrent?) -> Pair<LeaderboardPageViewData, String?> =
        { leaderboard ->
            val mapMembers: (LeaderboardDriver) -> LeaderboardDriverItem = { driver ->
                LeaderboardDriverItem(
                    position = driver.position,
                    avatarUrl = driver.avatarUrl ?: "",
                    authorizationToken = leaderboard?.authorizationToken ?: "",
                    name = driver.name,
                    score = driver.score.roundToInt().toString(),
                    isHighlighted = leaderboard?.position == driver.position,
                    isFinalResult = false,
                )
            }

            // Обновляем состояние recyclerView в зависимости от позиции пользователя
            leaderboard?.let {
                val position = it.position
                val newState = when {
                    // The user is treated as outside the top list when their position is beyond
                    // its size. For example, position 14 with 10 top entries gives MY_POSITION,
                    // while position 7 or a null position gives TOP_TEN.
                    position != null && position > it.topTenPositions.size -> RecyclerViewState.MY_POSITION
                    else -> RecyclerViewState.TOP_TEN
                }
                // Обновляем значение только если оно отличается от текущего
                if (newState != getRecyclerViewState().value) {
                    // The value is written only when it changes, so observers are not notified
                    // again each time the page is mapped.
                    getRecyclerViewState().value = newState
                }
            }

            val positionCount = when {
                // The user's rank is shown only while focus is acquired; otherwise it is always
                // "--".
                isFocusAcquired() -> when {
                    // A position of 0 is shown as "--", the same as a missing position.
                    leaderboard?.position?.toString() == "0" -> "--"
                    leaderboard != null -> leaderboard.position?.toString() ?: "--"
                    else -> "--"
                }
                else -> "--"
            }

            val scoreCount = leaderboard?.score?.roundToInt()?.toString() ?: "--"
            val footerVisibility = if (leaderboard?.score == null) View.VISIBLE else View.GONE

            val listMembers: List<LeaderboardDriverItem> = leaderboard
                ?.positions
                ?.sortedBy { it.position }
                ?.map { driver -> mapMembers(driver) }
                ?: emptyList()

            val topTenDrivers: List<LeaderboardDriverItem> = leaderboard
                ?.topTenPositions
                ?.sortedBy { it.position }
                ?.map { driver -> mapMembers(driver) }
                ?: emptyList()

            val myPositionItemVisibility = when (isFocusAcquired()) {
                // The toggle to the user's own position needs acquired focus, a score and a
                // position beyond the top list. A null position counts as Int.MAX_VALUE, so a user
                // with score 80, no position and 10 top entries still gets VISIBLE.
                true -> when {
                    leaderboard == null || leaderboard.score == null -> View.GONE
                    (leaderboard.position ?: Int.MAX_VALUE) > leaderboard.topTenPositions.size -> View.VISIBLE
                    else -> View.GONE
                }
                else -> View.GONE
            }

            val sendingDataPlaceholderVisibility =
                if (leaderboard?.participantsCount != null) {
                    // Any count other than 0 shows the placeholder, including negative counts.
                    when (leaderboard.participantsCount) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
                } else {
                    // With no participant count at all, the placeholder stays hidden.
                    View.GONE
                }

            val recyclerViewPlaceholderTitle: String = ""
            val recyclerViewHeaderTextResId = R.string.leaderboard_results_header
            val recyclerViewHeaderPluralsTitleResId = R.plurals.leaderboard_participating_drivers
            val participatingDrivers = leaderboard?.participantsCount ?: 0
            val nextCalculationMinutes = leaderboard?.nextCalculationMinutes ?: 1

            LeaderboardPageViewData(
                position = positionCount,
                score = scoreCount,
                footerVisibility,
                myPositionListItems = listMembers,
                topTenPositionsListItems = topTenDrivers,
                positionToggleButtonVisibility = myPositionItemVisibility,
                sendingDataPlaceholderVisibility,
                View.VISIBLE,
                View.GONE,
                recyclerViewPlaceholderTitle,
                recyclerViewHeaderTextResId,
                recyclerViewHeaderPluralsTitleResId,
                participatingDrivers,
                nextCalculationMinutes,
            ) to leaderboard?.authorizationToken
        }

    companion object
}
