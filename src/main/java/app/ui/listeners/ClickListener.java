/*
 * Lets a single ClickCallback serve many rows by reporting the position fixed at construction
 * along with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

/**
 * Forwards clicks to a callback, tagged with a fixed position.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    /**
     * Fixed for this listener's lifetime. A rebound view needs a fresh listener to report its new
     * row.
     */
    final int position;

    public ClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // A null callback is not rejected at construction and fails only when a click arrives.
        callback.onItemClicked(position, view);
    }

    public interface ClickCallback {
        void onItemClicked(final int position, final View view);
    }
}
