package app.time

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable stretch of text that opens its url in the app that handles it, as openUrl does.
 */
class LinkSpan(
    private val context: Context,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
    }
}
