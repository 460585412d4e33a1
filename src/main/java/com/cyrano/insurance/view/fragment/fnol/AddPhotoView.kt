/*
 * Shows the inflated icon-label layout inside a frame that is clipped to a rounded rectangle and
 * edged by a dashed border. The init block builds the paint from dimension resources and the
 * night-mode flag, installs the outline provider and turns drawing on. onDraw then strokes the
 * border, and hasImage reads back whether the end icon holds a drawable.
 */
package com.cyrano.insurance.view.fragment.fnol

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.ui.binding.IconLabelBinding
import com.services.onlia.sense.R.dimen as Dimens

class AddPhotoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = IconLabelBinding.inflate(LayoutInflater.from(context), this)
    val dash = context.resources.getDimension(Dimens.dash)
    val corners = context.resources.getDimension(Dimens.corners)

    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    val paint = Paint()

    var viewOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads width and height when the outline is requested, so the clip follows the
            // current size and uses the border's corner radius.
            outline.setRoundRect(0, 0, width, height, corners)
        }
    }

    fun hasImage() = binding.endIcon.drawable != null

    fun setImageURI(uri: Uri?) {
        binding.endIcon.setImageURI(uri)
    }

    init {
        // The same length is used for dashes and gaps.
        paint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0.0f)
        paint.style = Paint.Style.STROKE
        // Only an explicit day mode gives black; night and undefined modes both give white.
        paint.color = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> Color.BLACK
            else -> Color.WHITE
        }

        paint.strokeWidth = context.resources.getDimension(Dimens.strokeWidth)

        outlineProvider = viewOutlineProvider
        clipToOutline = true
        // A FrameLayout skips onDraw by default, so without this the border would never be drawn.
        setWillNotDraw(false)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each edge is inset by the full stroke width so the centred stroke stays inside the
        // rounded clip; e.g. stroke 2 on width 100 spans x from 2 to 98.
        canvas.drawRoundRect(
                paint.strokeWidth,
                paint.strokeWidth,
                width - paint.strokeWidth,
                height - paint.strokeWidth,
                corners,
                corners,
                paint
        )
    }
}
