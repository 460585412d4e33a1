/*
 * Styles a text span as a bold link without underline, coloured from a theme attribute of the
 * group's context; clicking it does nothing.
 */
package com.cyrano.sense.utils.recyclerview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import app.time.getThemeColor
import com.services.onlia.sense.R

class ClickableLinkSpan(private val group: ViewGroup) : ClickableSpan() {

    override fun onClick(widget: View) {
        // styling only, clicks are not handled
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Set after super, which applies the default link colour and underline, so these values
        // take effect instead.
        ds.isUnderlineText = false;
        ds.isFakeBoldText = true

        ds.color = group.context.getThemeColor(R.attr.magenta2_magenta1)
    }
}
