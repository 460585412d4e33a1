package app.rewards.model

import android.view.View

/**
 * List item wrapper to display a button row; the row hands its clicks to onClickListener.
 */
data class ButtonItem(
    val onClickListener: View.OnClickListener
)
