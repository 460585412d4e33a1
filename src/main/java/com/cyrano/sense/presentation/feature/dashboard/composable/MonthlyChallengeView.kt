/*
 * Exposes the monthly challenge card as an Android View. Its image URL, texts and click handler
 * are Compose state, so setting any of them recomposes the card.
 */
package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.MonthlyChallengeView as challengeCard

class MonthlyChallengeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Texts start empty and the click handler does nothing, so the card can compose before the
     * host fills it in.
     */
    var backgroundImageUrl: String by mutableStateOf("")
    var title: String by mutableStateOf("")
    var subtitle: String by mutableStateOf("")
    var onClick: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // Unlike the other two views, this one composes the card without an AppTheme wrapper.
        challengeCard(
            titleText = title,
            subtitleText = subtitle,
            backgroundImageUrl = backgroundImageUrl,
            onClick = onClick
        )
    }
}
