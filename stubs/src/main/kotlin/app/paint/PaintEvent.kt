// Stand-in for the paint menu events of the Usabilla SDK's screenshot annotation editor (the
// Usabilla SDK is not served here).
package app.paint

sealed class PaintEvent {
    class StrokeWidthEvent(val strokeWidth: Float) : PaintEvent()
    class ColorEvent(val color: Int) : PaintEvent()
}
