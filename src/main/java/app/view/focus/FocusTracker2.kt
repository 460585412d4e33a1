package app.view.focus

import java.util.Collections
import java.util.LinkedList

class FocusTracker2 : FocusTracker, FocusListener {
    /**
     * Synchronized guards single calls; the for-loops walk a snapshot taken under its lock, so
     * listeners may be added or removed during notification, from this or another thread.
     */
    private val focusListeners = Collections.synchronizedList(LinkedList<FocusListener>())
    private var focused = false

    override fun onFocusAcquired(focus: Boolean) {
        // Set before notifying, so listeners see the new state.
        focused = true

        for (listener in focusListeners.toTypedArray()) {
            listener.onFocusAcquired(focus)
        }
    }

    override fun onFocusLost() {
        focused = false

        for (focusListener in focusListeners.toTypedArray()) {
            focusListener.onFocusLost()
        }
    }

    override fun removeListener(listener: FocusListener) {
        focusListeners.remove(listener)
    }

    // New listeners are notified first
    override fun addListener(listener: FocusListener) {
        // Inserting at index 0 makes iteration order newest-first.
        focusListeners.add(0, listener)
    }

    override fun hasFocus(): Boolean {
        return focused
    }

    private companion object
}
