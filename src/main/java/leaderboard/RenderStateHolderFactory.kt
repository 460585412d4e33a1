/*
 * Stateless function object that builds a new, empty LiveEvent of render states on each invoke.
 */
package leaderboard

import app.constants.LiveEvent
import com.cyrano.sense.data.model.ViewRenderState
import leaderboard.GroupLeaderboardViewModel.UiState

internal object RenderStateHolderFactory : () -> LiveEvent<ViewRenderState<UiState>> {
    override fun invoke(): LiveEvent<ViewRenderState<UiState>> = LiveEvent()
}
