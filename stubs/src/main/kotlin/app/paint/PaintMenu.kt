// Stand-in for the paint menu of the Usabilla SDK's screenshot annotation editor (the Usabilla SDK
// is not served here): holds the listener that the picked colour and stroke width go to.
package app.paint

import com.usabilla.sdk.ubform.sdk.form.model.UbColors
import yc.Menu

class PaintMenu(colors: UbColors) : Menu<PaintEvent> {

    private var eventListener: ((PaintEvent) -> Unit)? = null

    override fun setEventListener(listener: (PaintEvent) -> Unit) {
        eventListener = listener
    }
}
