package app.rewards.model

import android.view.View

/**
 * List item wrapper to display a action row; the row hands its clicks to onClickListener.
 */
data class ActionItem(
    val onClickListener: View.OnClickListener
)
