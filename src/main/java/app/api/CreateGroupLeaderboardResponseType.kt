/*
 * Type token for CreateGroupLeaderboardResponse; subclassing TypeBase keeps the generic argument
 * available at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
import io.ktor.client.call.TypeBase

class CreateGroupLeaderboardResponseType :
    TypeBase<CreateGroupLeaderboardResponse>()
