package app.click;

import android.view.View;

/**
 * Binds a fixed position to a click so adapters can report which row was tapped.
 */
public final class ClickListener implements View.OnClickListener {

    final PositionClickCallback callback;
    final int position;

    public ClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
