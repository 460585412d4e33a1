/*
 * Produces a new LiveEvent holding a ViewRenderState whose payload is a Triple: a Boolean, a
 * Leaderboard paired with a no-argument callback, and a list of ParcelizedLeaderboard paired with
 * a callback taking one item.
 */
package leaderboard

import app.constants.LiveEvent
import com.cyrano.core.data.model.dto.leaderboard.Leaderboard
import com.cyrano.sense.data.model.ParcelizedLeaderboard
import com.cyrano.sense.data.model.ViewRenderState

internal class LeaderboardViewStateFactory :
    () -> LiveEvent<ViewRenderState<Triple<Boolean, Pair<Leaderboard, () -> Unit>, Pair<List<ParcelizedLeaderboard>, (ParcelizedLeaderboard) -> Unit>>>> {
    companion object {
        @JvmField
        val instance = LeaderboardViewStateFactory()
    }

    override fun invoke(): LiveEvent<ViewRenderState<Triple<Boolean, Pair<Leaderboard, () -> Unit>, Pair<List<ParcelizedLeaderboard>, (ParcelizedLeaderboard) -> Unit>>>> =
        LiveEvent()
}
