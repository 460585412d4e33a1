/*
 * Contract for a view that renders HTML through an image getter, shows loaded bitmaps, sets
 * paragraph text and clears its content.
 */
package form

import android.graphics.Bitmap
import android.text.Html
import base.BaseView
import image.ImageSource

interface HtmlTextView : BaseView {

    fun showDrawable(drawable: ImageSource.Drawable, bitmap: Bitmap)

    fun setHtmlText(content: String, imageGetter: Html.ImageGetter)

    fun clearContent()

    fun setParagraphText(combinedParagraphText: String)

}
