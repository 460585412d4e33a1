/*
 * Serializable response extending HttpBaseResponse; a missing groupColors field decodes as an
 * empty list.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class GetGroupColorsResponse (
    val groupColors: List<GroupColor> = listOf()
) : HttpBaseResponse()
