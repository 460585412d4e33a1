package com.cyrano.sense.datarepository.remote.monthlychallenge

/**
 * A monthly challenge goal.
 */
data class DashboardMonthlyChallenge (
        val perkId: Int,
        val title: String,
        val subtitle: String,
        val backgroundUrl: String,
        val rules: List<DashboardMonthlyChallengeRule>
)
