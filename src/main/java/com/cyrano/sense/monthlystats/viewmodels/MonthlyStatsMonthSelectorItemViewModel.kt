package com.cyrano.sense.monthlystats.viewmodels

import android.view.View
import androidx.databinding.Bindable
import app.stats.model.MonthlyStatsMonthSelectorItem
import app.time.TimeFormatter
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

/**
 * One row of the month selector: the month and year, its score, rank and stars; a tap reports the
 * month to the item's listener (the selected month has none).
 */
class MonthlyStatsMonthSelectorItemViewModel(
    private val dateTimeHelper: TimeFormatter
) : ItemViewModelFactory<MonthlyStatsMonthSelectorItem>() {

    @get:Bindable
    val monthText: String
        get() = item?.monthAndYear?.let { dateTimeHelper.formatMonthAndNumber(it.month, it.year) } ?: ""

    @get:Bindable
    val score: Int?
        get() = item?.score

    @get:Bindable
    val rank: Int?
        get() = item?.rank

    @get:Bindable
    val stars: Int
        get() = item?.stars ?: 0

    @get:Bindable
    val selected: Boolean
        get() = item?.selected ?: false

    val clickListener = View.OnClickListener {
        item?.let { item -> item.listener?.onMonthAndYearSelected(item.monthAndYear) }
    }
}
