/*
 * Serializable pairing of a group color id with its color URL.
 */
package com.cyrano.core.data.model.dto.leaderboard

import kotlinx.serialization.Serializable

@Serializable
class GroupColor(
    val id : Int,
    val colorUrl : String
)
