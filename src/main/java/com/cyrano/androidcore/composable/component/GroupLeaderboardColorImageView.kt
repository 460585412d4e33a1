/*
 * Wraps the Compose leaderboard colour image in a classic Android View. Its three properties are
 * Compose state passed positionally to the imported composable, so any assignment triggers
 * recomposition with the new values.
 */
package com.cyrano.androidcore.composable.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.component.GroupLeaderboardColorImageView as showGroupLeaderboardColorImage

class GroupLeaderboardColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var imageUrl: String by mutableStateOf("")
    /**
     * Defaults to 0.dp, so the image is sized to nothing until a width is assigned.
     */
    var width: Dp by mutableStateOf(0.dp)
    /**
     * A shared no-op default means a selection before a handler is set has no effect.
     */
    var onIconSelected: () -> Unit by mutableStateOf(EmptyAction)

    @Composable
    override fun Content() {
        showGroupLeaderboardColorImage(imageUrl, width, onIconSelected)
    }

    private object EmptyAction : () -> Unit {
        override fun invoke() = Unit
    }
}
