// Stand-in for an obfuscated page interface of the Usabilla SDK's screenshot annotation editor
// (the Usabilla SDK is not served here): one tool page, such as paint, whose menu sends events of
// type E.
package yc

import android.content.Context
import android.view.View
import com.usabilla.sdk.ubform.screenshot.annotation.UbDraft

interface Page<E> {
    /** Told whether there is something to undo. */
    var undoListener: (Boolean) -> Unit
    val isInit: Boolean
    val state: PageState
    val icon: Int
    val draft: UbDraft?
    val view: View?
    /** The analytics key counting what was added on this page. */
    val countKey: String

    fun createView(context: Context): View
    fun release()
    fun undo()
    fun onScreenshotChanged()
}
