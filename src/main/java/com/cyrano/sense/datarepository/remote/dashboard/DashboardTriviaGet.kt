/*
 * Pairs a trivia id with its remaining time, with no SerializedName key overrides.
 */
package com.cyrano.sense.datarepository.remote.dashboard

data class DashboardTriviaGet(
    val id: Int,
    val remainingTime: Int
)
