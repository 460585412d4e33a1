/*
 * Hosts the cashback progress composable inside an Android View. The host assigns the goal data
 * and a click callback. Both are Compose state, so each assignment recomposes Content with the new
 * values inside AppTheme.
 */
package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.CashbackGoal
import app.dashboard.composable.CashbackProgressView
import app.ui.theme.AppTheme

class MonthlyCashbackProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Placeholder goal that is composed until the host assigns real progress data.
     */
    var cashbackProgress: CashbackGoal by mutableStateOf(CashbackGoal(-1, "", listOf()))
    /**
     * The callback receives an Int from the composable and defaults to a no-op.
     */
    var onCashbackWidgetClick: ((cashbackId: Int) -> Unit) by mutableStateOf({ _: Int -> })

    @Composable
    override fun Content() {
        AppTheme {
            CashbackProgressView(
                data = cashbackProgress,
                onCashbackWidgetClick = onCashbackWidgetClick
            )
        }
    }
}
