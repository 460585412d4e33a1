/*
 * Groups a prioritized, titled goal with its criteria, plus optional suggestion text and an
 * estimated cashback amount.
 */
package app.dashboard.composable

import com.cyrano.core.data.model.common.DollarAmount

class CashbackGoal(
    val priority: Int,
    val title: String,
    val criteriaList: List<CashbackCriteria>,
    val suggestion: String = "",
    val estimatedCashback: DollarAmount = DollarAmount.ZERO
)
