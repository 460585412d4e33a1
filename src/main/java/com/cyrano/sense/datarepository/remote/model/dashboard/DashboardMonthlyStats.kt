/*
 * Gson-mapped monthly dashboard totals: distance, trip count and leaderboard position, each read
 * from the JSON key of the same name.
 */
package com.cyrano.sense.datarepository.remote.model.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardMonthlyStats(
    @SerializedName("totalDistance")
    val totalDistance: Int,
    @SerializedName("totalTrips")
    val totalTrips: Int,
    @SerializedName("leaderboardPosition")
    val leaderboardPosition: Int
)
