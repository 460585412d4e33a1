package com.cyrano.sense.datarepository.remote.monthlychallenge

/**
 * A complete monthly challenge rule, includes the rule description, and the users progress in it.
 */
data class DashboardMonthlyChallengeRule (
    val title: String,
    val progress: Int,
    val goal: Int
)
