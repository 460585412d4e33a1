package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.OnNoBadgesView
import app.ui.theme.AppTheme

/**
 * The dashboard card shown while the user has no badge yet; a tap runs the handler set last (none
 * before one is set).
 */
class BadgesEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val onClick = mutableStateOf<() -> Unit>({})

    fun setOnClick(onClick: () -> Unit) {
        this.onClick.value = onClick
    }

    @Composable
    override fun Content() {
        AppTheme {
            OnNoBadgesView(onClick.value)
        }
    }
}
