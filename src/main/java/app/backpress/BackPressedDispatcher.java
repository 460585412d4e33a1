package app.backpress;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import analytics.BackPressedListener;

public class BackPressedDispatcher implements analytics.BackPressedDispatcher {
    private final List<BackPressedListener> callbacks = Collections.synchronizedList(new LinkedList<>());

    /**
     * Listeners are asked in list order and the first one returning true stops the walk; returns
     * false when none consumes the press, including when the list is empty.
     */
    public boolean dispatchBackPressed() {
        // Walks a snapshot taken under the list's lock, so listeners may be added or removed
        // during this loop, from this or another thread.
        for (BackPressedListener listener : callbacks.toArray(new BackPressedListener[0])) {
            if (listener.onBackPressed()) return true;
        }
        return false;
    }

    @Override
    public void removeListener(BackPressedListener listener) {
        // Removes only the first equal entry; a listener added twice stays registered once.
        callbacks.remove(listener);
    }

    @Override
    public void addListener(BackPressedListener listener) {
        // Newest listeners are asked first.
        callbacks.add(0, listener);
    }
}
