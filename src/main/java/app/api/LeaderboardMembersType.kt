@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import io.ktor.client.call.TypeBase

/** Ktor type token for [GroupLeaderboardMembersResponse]. */
class LeaderboardMembersType : TypeBase<GroupLeaderboardMembersResponse>()
