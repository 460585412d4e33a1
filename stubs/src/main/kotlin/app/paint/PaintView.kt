// Stand-in for the drawing view of the Usabilla SDK's screenshot annotation editor (the Usabilla
// SDK is not served here): draws finger strokes and undoes them one at a time.
package app.paint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import com.usabilla.sdk.ubform.screenshot.annotation.UbDraft

class PaintView(context: Context) : View(context) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private var color = Color.BLACK
    private var strokeWidth = 10f
    private var undoListener: ((Boolean) -> Unit)? = null

    /** The strokes drawn so far as one image, or null when nothing is drawn. */
    val paintItem: UbDraft?
        get() {
            if (strokes.isEmpty() || width == 0 || height == 0) return null
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            strokes.forEach { canvas.drawPath(it.path, it.paint) }
            return UbDraft(bitmap)
        }

    fun setUndoListener(listener: ((Boolean) -> Unit)?) {
        undoListener = listener
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    fun undo() {
        if (strokes.isNotEmpty()) {
            strokes.removeAt(strokes.size - 1)
            invalidate()
        }
        undoListener?.invoke(strokes.isNotEmpty())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = this@PaintView.color
                    strokeWidth = this@PaintView.strokeWidth
                }
                strokes.add(Stroke(Path().apply { moveTo(event.x, event.y) }, paint))
                undoListener?.invoke(true)
            }
            MotionEvent.ACTION_MOVE -> strokes.lastOrNull()?.path?.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        invalidate()
        return true
    }
}
