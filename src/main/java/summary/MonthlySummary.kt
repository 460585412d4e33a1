package summary

/**
 * The dashboard's score for one month: [driveScore] is null while the month has no scored trip.
 */
data class MonthlySummary(
    val driveScore: Int?,
    val month: Int,
    val year: Int
)
