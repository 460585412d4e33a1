package app.view.focus

import org.junit.Assert.assertEquals
import org.junit.Test

class FocusTrackerTest {

    @Test
    fun aListenerThatLeavesWhileToldLeavesTheOthersToldToo() {
        val tracker = FocusTracker2()
        val heard = mutableListOf<String>()
        // [leaves] stops listening when told of the change named so, as a screen closed by it does.
        fun listener(name: String, leaves: String) = object : FocusListener {
            override fun onFocusAcquired(isKeyboardFocus: Boolean) { heard += "$name acquired"; if (leaves == "acquired") tracker.removeListener(this) }
            override fun onFocusLost() { heard += "$name lost"; if (leaves == "lost") tracker.removeListener(this) }
        }
        // Newest first: a, b, c.
        listOf(listener("c", ""), listener("b", "lost"), listener("a", "acquired")).forEach(tracker::addListener)

        tracker.onFocusAcquired(false)
        tracker.onFocusLost()

        assertEquals(listOf("a acquired", "b acquired", "c acquired", "b lost", "c lost"), heard)
    }
}
