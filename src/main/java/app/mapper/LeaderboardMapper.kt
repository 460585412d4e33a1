/*
 * Copies a leaderboard's background URL, current rank, id, name and linked-policy flag into a
 * ParcelizedLeaderboard, field for field with no conversion.
 */
package app.mapper

import com.cyrano.core.data.model.dto.leaderboard.Leaderboard
import com.cyrano.sense.data.model.ParcelizedLeaderboard

class LeaderboardMapper {
    fun map(mapFrom: Leaderboard): ParcelizedLeaderboard {
        return ParcelizedLeaderboard(
            colorBackgroundUrl = mapFrom.colorBackgroundUrl,
            currentRank = mapFrom.currentRank,
            id = mapFrom.id,
            name = mapFrom.name,
            hasLinkedPolicy = mapFrom.hasLinkedPolicy
        )
    }
}
