/*
 * Lets a single RefreshCallback serve several swipe-refresh layouts by reporting the position
 * fixed at construction.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Forwards refresh requests to a callback, tagged with a fixed position.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback callback;
    /**
     * Set once in the constructor. A layout reused for another position needs a new listener.
     */
    final int position;

    public RefreshListener(final RefreshCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // Only the position is passed on, not the layout, so the callback must find the layout
        // itself if it needs to stop the refresh indicator.
        callback.onRefreshRequested(position);
    }

    public interface RefreshCallback {
        void onRefreshRequested(final int position);
    }
}
