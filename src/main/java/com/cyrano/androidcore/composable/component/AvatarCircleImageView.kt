/*
 * Wraps the Compose avatar image in a classic Android View. Each property is Compose state, so
 * assigning it from View code reruns Content with the new values. Until they are set, the URL and
 * token are empty and the click does nothing.
 */
package com.cyrano.androidcore.composable.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.component.AvatarCircleImageView as AvatarCircleImage

class AvatarCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var bearerToken: String by mutableStateOf("")
    var avatarUrl: String by mutableStateOf("")
    /**
     * The default is a shared no-op, so a tap before a handler is assigned is ignored rather than
     * failing.
     */
    var onProfilePhotoClick: () -> Unit by mutableStateOf(EmptyAction)

    @Composable
    override fun Content() {
        AvatarCircleImage(
            imageUrl = avatarUrl,
            token = bearerToken,
            onClick = onProfilePhotoClick
        )
    }

    private object EmptyAction : () -> Unit {
        override fun invoke() = Unit
    }
}
