/*
 * Wraps the NewMonthBanner composable in a classic Android View. The click handler is kept in
 * Compose state, so assigning onClickAction after the view is attached makes Content recompose
 * with the new handler.
 */
package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.NewMonthBanner

class NewMonthBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts as a no-op lambda, so a click before any handler is assigned does nothing.
     */
    private val _onClickAction = mutableStateOf<(() -> Unit)>({})

    var onClickAction: (() -> Unit)
        get() = _onClickAction.value
        set(onClick) {
            _onClickAction.value = onClick
        }

    @Composable
    override fun Content() {
        NewMonthBanner(_onClickAction.value)
    }
}
