/*
 * Lets a single CheckedChangeCallback serve many rows by passing along the position fixed at
 * construction, together with the button and its new checked state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes to a callback, tagged with a fixed position.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    /**
     * Captured once. If the view is later bound to another row, a new listener must be set, or the
     * old position keeps being reported.
     */
    final int position;

    public CheckedChangeListener(final CheckedChangeCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
        // The callback is only dereferenced here, so a null callback fails on the first state
        // change rather than at construction.
        callback.onItemChecked(position, view, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(final int position, final CompoundButton view, final boolean isChecked);
    }
}
