package app.stats.model

import app.model.listener.MonthAndYearListener
import com.cyrano.sense.model.MonthAndYear

/**
 * One month of the month selector. Score, rank and stars are null when the month has none; the
 * listener is null for the selected month, so tapping it reports nothing.
 */
data class MonthlyStatsMonthSelectorItem(
    val listener: MonthAndYearListener? = null,
    val monthAndYear: MonthAndYear,
    val score: Int? = null,
    val rank: Int? = null,
    val stars: Int? = null,
    val selected: Boolean
)
