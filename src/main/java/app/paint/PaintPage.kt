/*
 * Paint page that builds a drawing view on demand and exposes that view's drawing as its draft.
 * The undo listener is stored so it can be set before or after createView, and its setter forwards
 * the listener to any live view. Draft, view and undo only work after createView, and release
 * detaches the listener and drops the view.
 */
package app.paint

import android.content.Context
import android.view.View
import com.usabilla.sdk.ubform.screenshot.annotation.UbDraft
import com.usabilla.sdk.ubform.sdk.form.model.UbColors
import app.resources.Drawables
import yc.MenuProvider
import yc.Page
import yc.PageState

internal class PaintPage(colors: UbColors) : Page<PaintEvent>, MenuProvider {

    override var undoListener: (Boolean) -> Unit = NoOpUndoListener
        set(value) {
            field = value
            paintView?.setUndoListener(value)
        }

    private var paintView: PaintView? = null

    override var isInit = false
        private set

    override fun release() {
        paintView?.setUndoListener(null)
        // Clearing the reference makes draft and view return null and undo do nothing until the
        // next createView.
        paintView = null
    }

    override fun createView(context: Context): View {
        isInit = true
        val paintView = PaintView(context)
        this.paintView = paintView
        paintView.setUndoListener(undoListener)
        // A new view has nothing to undo yet, so the listener is told at once.
        undoListener(false)
        menu.setEventListener { event ->
            when (event) {
                is PaintEvent.StrokeWidthEvent -> paintView.setStrokeWidth(event.strokeWidth)
                is PaintEvent.ColorEvent -> paintView.setColor(event.color)
            }
        }
        return paintView
    }

    override val state = PageState.DONE_AND_UNDO
    override val menu = PaintMenu(colors)
    override val icon: Int
        get() = Drawables.paintIcon

    override val draft: UbDraft?
        get() = this.paintView?.paintItem

    override val view: View?
        get() = paintView

    override fun undo() {
        paintView?.undo()
    }

    override val countKey = "number_of_drawings"

    /**
     * Intentionally empty.
     */
    override fun onScreenshotChanged() {
        // do nothing
    }

    /**
     * Default listener that ignores undo-state changes.
     */
    private object NoOpUndoListener : (Boolean) -> Unit {
        override fun invoke(canUndo: Boolean) = Unit
    }
}
