package app.rewards.model

import android.view.View

/**
 * Told when the user taps the link of a subtitle item.
 */
interface CopyCodeListener {
    fun onCopyCode(url: String, itemView: View)
}
