/*
 * Holds a kotlinx-serializable trivia entry: an integer id and an integer remaining time.
 */
package com.cyrano.core.data.model.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DrivingTrivia(
    val id: Int,
    val remainingTime: Int
)
