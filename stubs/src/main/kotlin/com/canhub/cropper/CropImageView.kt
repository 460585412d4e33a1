// Stand-in for the image view of the Android Image Cropper library (com.canhub.cropper, not served
// here). The app only inflates it from layout_first.xml and holds it in app.view.CropViewBinding, so
// it is a plain ImageView that shows the image it is given.
package com.canhub.cropper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
