/*
 * Holds a drive score, which may be null, for one month and year.
 */
package app.score

data class ScoreStats(
        val driveScore: Int?,
        val month: Int,
        val year: Int
)
