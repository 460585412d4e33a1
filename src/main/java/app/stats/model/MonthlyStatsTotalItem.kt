package app.stats.model

import androidx.annotation.StringRes

/**
 * Closing row of a monthly stats list: the text resource formatted with the list's total.
 */
data class MonthlyStatsTotalItem(
    @StringRes val titleRes: Int,
    val total: String
)
