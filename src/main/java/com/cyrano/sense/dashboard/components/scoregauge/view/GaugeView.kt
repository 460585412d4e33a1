/*
 * Draws a score gauge as a 280 degree ring split into segments at the thresholds from
 * QualityLevels, plus a short radial pointer at the current progress. Each segment is drawn as a
 * grey track, as a full gradient, or as a track partly covered by gradient up to the progress.
 * onSizeChanged sizes the arc bounds, derives the angular gap between segments from the view
 * width, and builds one rotated sweep gradient per segment. dispatchDraw then picks those
 * gradients by index. setProgress only stores the value and invalidates, so the drawing is rebuilt
 * from the shared fields on each pass.
 */
package com.cyrano.sense.dashboard.components.scoregauge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.services.onlia.sense.R
import app.glide.QualityLevels
import app.time.getThemeColor
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

/**
 * A reusable gauge that uses a circular arc to indicate progress.
 */
@StabilityInferred(parameters = 0)
class GaugeView
/**
 * @param context The current Context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view. This value may be null.
 * @param defStyle An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view. Can be 0 to not look for defaults.
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    // Degrees trimmed from each end of every segment; zero until onSizeChanged derives it from the
    // width.
    private var gapAngle = 0f
    // Percentage on the 0 to 100 scale that progressToAngle maps; setProgress stores it without
    // clamping.
    private var progress = 0f
    private var arcBounds = RectF()
    private val segmentPaint = Paint()
    private val progressPaint = Paint()
    private val pointerPaint = Paint()

    private val segmentStops = QualityLevels.getQualityThresholds()

    // One gradient per entry of segmentStops, rebuilt in updateGradients and read by dispatchDraw
    // at the same index as its stop.
    private var gradients = mutableListOf<SweepGradient>()
    // Start and end colour for each segment, in stop order.
    private var segmentColors = mutableListOf<Pair<Int, Int>>()

    /**
     * Thickness of the gauge segments.
     */
    private var segmentThickness = 0f

    /**
     * Gap between gauge segments in pixels.
     */
    private var segmentGap = 0f

    /**
     * Thickness of the pointer.
     */
    private var pointerThickness = 0f

    /**
     * Length of the pointer.
     */
    private var pointerLength = 0f

    /**
     * Margin between the pointer and the gauge.
     */
    private var pointerMargin = 0f

    init {
        // Sizes are read from dimension resources once, here, and are not changed afterwards.
        segmentThickness = context.resources.getDimensionPixelSize(R.dimen.gauge_segment_thickness).toFloat()
        segmentGap = context.resources.getDimensionPixelSize(R.dimen.gauge_segment_gap).toFloat()

        pointerThickness = context.resources.getDimensionPixelSize(R.dimen.gauge_pointer_thickness).toFloat()
        pointerLength = context.resources.getDimensionPixelSize(R.dimen.gauge_pointer_length).toFloat()
        pointerMargin = context.resources.getDimensionPixelSize(R.dimen.gauge_pointer_margin).toFloat()

        // Define gauge segment colors.
        segmentColors.add(Pair(ContextCompat.getColor(context, R.color.gaugeFirstSegmentStart), ContextCompat.getColor(context, R.color.gaugeFirstSegmentEnd)))
        segmentColors.add(Pair(ContextCompat.getColor(context, R.color.gaugeSecondSegmentStart), ContextCompat.getColor(context, R.color.gaugeSecondSegmentEnd)))
        segmentColors.add(Pair(ContextCompat.getColor(context, R.color.gaugeThirdSegmentStart), ContextCompat.getColor(context, R.color.gaugeThirdSegmentEnd)))
        segmentColors.add(Pair(ContextCompat.getColor(context, R.color.gaugeFourthSegmentStart), ContextCompat.getColor(context, R.color.gaugeFourthSegmentEnd)))
        segmentColors.add(Pair(ContextCompat.getColor(context, R.color.gaugeFifthSegmentStart), ContextCompat.getColor(context, R.color.gaugeFifthSegmentEnd)))

        segmentPaint.setColor(context.getThemeColor(R.attr.lightTeal_grey4))
        segmentPaint.strokeWidth = segmentThickness
        segmentPaint.style = Paint.Style.STROKE
        segmentPaint.strokeCap = Paint.Cap.ROUND

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = segmentThickness

        // The pointer uses the same theme colour as the unfilled track.
        pointerPaint.setColor(context.getThemeColor(R.attr.lightTeal_grey4))
        pointerPaint.strokeWidth = pointerThickness
        pointerPaint.style = Paint.Style.STROKE
        pointerPaint.strokeCap = Paint.Cap.ROUND
    }

    private fun updateGradients() {
        gradients.clear()

        // Segment i covers prevStop to segmentStops[i], with prevStop taken as 0 for the first
        // segment.
        segmentStops.forEachIndexed { i, _ ->
            val prevStop = if (i < 1) 0f else segmentStops[i - 1]
            // Any stop beyond the five colour pairs falls back to a black gradient.
            val colors = if (i < segmentColors.size) segmentColors[i] else Pair(Color.BLACK, Color.BLACK)
            // The gradient runs from its first colour at 0 to its second at the visible segment
            // span as a fraction of a full turn. For example, a segment from 0 to 20 percent spans
            // 56 degrees, so with a 5 degree gap it ends at 51/360, about 0.14. The 0.1 floor
            // keeps the second position above the first.
            val gradient = SweepGradient(
                /* cx = */ arcBounds.centerX(),
                /* cy = */ arcBounds.centerY(),
                /* colors = */ intArrayOf(colors.first, colors.second),
                /* positions = */ floatArrayOf(
                    0f,
                    // Scale gradient end from 0.0 to 1.0.
                    ((progressToAngle(segmentStops[i]) - progressToAngle(prevStop) - gapAngle).coerceAtLeast(0.1f) / 360f),
                )
            )

            // SweepGradient starts at 0 degrees, so rotating it about the arc centre by the
            // segment's start angle lines the gradient start up with the segment.
            val matrix = Matrix()
            matrix.postRotate(
                progressToAngle(prevStop),
                arcBounds.centerX(),
                arcBounds.centerY()
            )
            gradient.setLocalMatrix(matrix)

            gradients.add(gradient)
        }
    }

    // The gap term shifts the pointer by half of gapAngle at 0 percent, by 0 at 50 and by minus
    // half of gapAngle at 100. This pulls it inward at the ends, where the segments are trimmed.
    private fun drawPointer(canvas: Canvas) {
        // Calculate the angle at which the pointer should be drawn.
        val pointerAngle = Math.toRadians(
            progressToAngle(progress).toDouble() + (gapAngle * (50f - progress) / 100f)
        )

        // The outer end of the pointer sits the segment thickness plus the margin in from the arc
        // radius, and the inner end a further pointerLength in, so the line lies inside the ring.
        val rPointer1 = ((arcBounds.width() * 0.5f) - segmentThickness - pointerMargin)
        val rPointer0 = rPointer1 - pointerLength

        canvas.drawLine(
            (arcBounds.centerX() + rPointer0 * cos(pointerAngle)).toFloat(), (arcBounds.centerY() + rPointer0 * sin(pointerAngle)).toFloat(),
            (arcBounds.centerX() + rPointer1 * cos(pointerAngle)).toFloat(), (arcBounds.centerY() + rPointer1 * sin(pointerAngle)).toFloat(),
            pointerPaint
        )
    }

    private fun drawSegment(canvas: Canvas, start: Float, end: Float, paint: Paint) {
        // Nothing is drawn when the range is empty or reversed, for example when progress equals a
        // segment start.
        if (end - start > 0) {
            // The arc is trimmed by gapAngle at both ends, so neighbouring segments are 2 ×
            // gapAngle apart and the round caps extend into that space.
            val startAngle = progressToAngle(start) + gapAngle
            val sweepAngle = (progressToAngle(end) - startAngle - gapAngle).coerceAtLeast(0.1f)
            canvas.drawArc(arcBounds, startAngle, sweepAngle, /* useCenter= */ false, paint)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Draw the gauge segments.
        segmentStops.forEachIndexed { i, stop ->
            val start = if (i < 1) 0f else segmentStops[i - 1]
            // Segments wholly below progress get the full gradient, the one containing progress
            // gets the track with a partial gradient over it, and later segments get only the
            // track.
            if (progress >= start) {
                // Needs a gradient for every stop, so updateGradients must have run through
                // onSizeChanged.
                progressPaint.shader = gradients[i]

                if (progress in start..stop) {
                    drawSegment(canvas, start, stop, segmentPaint)
                    drawSegment(canvas, start, progress, progressPaint)
                } else {
                    drawSegment(canvas, start, stop, progressPaint)
                }
            } else {
                drawSegment(canvas, start, stop, segmentPaint)
            }
        }

        drawPointer(canvas)

        // Children are drawn after the gauge so they appear on top of it.
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Inset by half the stroke so the stroked ring stays inside the view.
        val padding = segmentThickness * 0.5f
        arcBounds.set(padding, padding, w - padding, h - padding)

        val segmentHalf = (segmentThickness * 0.5)
        // The arcsine of gap plus half the thickness, over half the width. For example, gap 4,
        // thickness 12 and width 200 give asin(0.1), about 5.7 degrees.
        gapAngle = Math.toDegrees(asin((segmentGap + segmentHalf) / (w * 0.5))).toFloat()

        // Gradients depend on the new centre and gapAngle, so they are rebuilt after both are set.
        updateGradients()
    }

    fun setProgress(progress: Float) {
        this.progress = progress

        // Redraws through dispatchDraw without changing any geometry.
        invalidate()
    }

    // Maps a progress percentage onto a 280 degree arc starting at 130 degrees.
    private fun progressToAngle(percent: Float): Float =
        percent * 0.01f * 280f + 130f
}
