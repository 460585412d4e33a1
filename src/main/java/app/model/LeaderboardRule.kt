package app.model

/**
 * Leaderboard rule of a reward: the rule's caption, the label of the user's standing, the standing
 * itself ("--" when there is none), the line under it and the footer.
 */
data class LeaderboardRule(
    val name: String,
    val rank: String,
    val points: String,
    val streak: String,
    val badge: String
) : RewardRule()
