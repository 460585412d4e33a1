package app.rewards.model

import android.view.View

/**
 * List item wrapper to display a clickable row; the row hands its clicks to onClickListener.
 */
data class ClickableItem(
    val onClickListener: View.OnClickListener
)
