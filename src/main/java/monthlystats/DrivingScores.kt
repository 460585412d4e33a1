package monthlystats

/**
 * The six driving factor scores of one month, in the order the driving factors view shows them. A
 * focus score of -1 means the month has no focus score.
 */
data class DrivingScores(
    val acceleration: Int,
    val braking: Int,
    val cornering: Int,
    val speeding: Int,
    val focus: Int,
    val contextual: Int
)
