/*
 * Gives each analytics section a fixed name used as its event key.
 */
package app.analytics2

internal sealed class AnalyticsSection {

    abstract val name: String

    object ScreenshotAnnotationsSection : AnalyticsSection() {
        override val name = "screenshot_annotations"
    }
}
