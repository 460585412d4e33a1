/*
 * Renders a feedback banner whose touches are consumed and whose scroll view neither scrolls nor
 * shows a vertical scrollbar. applyBackground reads the presenter's banner configuration for the
 * corner radius and the four paddings, converts each through DimensionUtils.toPixels, and falls
 * back to 0 for any missing value. It then registers a one-shot pre-draw listener. At the next
 * draw, that listener strips the padding from every field view in fieldsContainer and horizontally
 * centers the text of d_2 fields.
 */
package ui.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.usabilla.sdk.ubform.sdk.field.view.common.d_2
import presenter.BannerPresenter
import feedback.ext.DimensionUtils

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class BannerView constructor(context: Context, bannerPresenter: BannerPresenter) :
    BasePresenterView<BannerPresenter>(context, bannerPresenter) {

    private val presenter: BannerPresenter = bannerPresenter

    init {
        // Being clickable makes this view consume touches that land on the banner.
        isClickable = true
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Consume all touches so the banner content cannot be scrolled
        scrollView.setOnTouchListener { _, _ -> true }
        scrollView.isVerticalScrollBarEnabled = false
    }

    override fun applyBackground(backgroundColor: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A null configuration or a null e() gives a corner radius of 0f, which draws square
            // corners.
            cornerRadius = presenter.bannerConfiguration()?.e()?.let { DimensionUtils.toPixels(context, it) }?.toFloat() ?: 0.toFloat()
            setColor(backgroundColor)
        }

        // Each side falls back to 0 on its own, so a configuration with only h() set pads just the
        // left edge.
        val paddingLeft = presenter.bannerConfiguration()?.h()?.let { DimensionUtils.toPixels(context, it) } ?: 0
        val paddingTop = presenter.bannerConfiguration()?.p()?.let { DimensionUtils.toPixels(context, it) } ?: 0
        val paddingRight = presenter.bannerConfiguration()?.n()?.let { DimensionUtils.toPixels(context, it) } ?: 0
        val paddingBottom = presenter.bannerConfiguration()?.b()?.let { DimensionUtils.toPixels(context, it) } ?: 0

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // Deferring to the pre-draw pass means the loop acts on whatever children fieldsContainer
        // holds at the next draw. The listener removes itself first, so each applyBackground call
        // adjusts the fields once.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                if (fieldsContainer.childCount > 0) {
                    repeat(fieldsContainer.childCount) {
                        val fieldView = fieldsContainer.getChildAt(it)
                        fieldView.setPadding(0, 0, 0, 0)
                        // Only d_2 fields have their title and TextView children centered; other
                        // field views just lose their padding.
                        if (fieldView is d_2) {
                            fieldView.titleLabel.gravity = Gravity.CENTER_HORIZONTAL
                            if (fieldView.rootView_2.childCount > 0) {
                                repeat(fieldView.rootView_2.childCount) { index ->
                                    val childView = fieldView.rootView_2.getChildAt(index)
                                    if (childView is TextView) {
                                        childView.gravity = Gravity.CENTER_HORIZONTAL
                                    }
                                }
                            }

                        }
                    }
                }
                // Returning true lets the pending draw go ahead.
                return true
            }
        })
    }
}
