package app.trips.holders;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.Resource;
import app.glide.ResourceStatus;

/**
 * Last row of a paged trip list while the next page is not yet loaded: a centred progress bar,
 * shown while loading (no state yet counts as loading) and hidden once loading has failed.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    private final ProgressBar progressBar;

    private FooterViewHolder(View view, ProgressBar progressBar) {
        super(view);
        this.progressBar = progressBar;
    }

    public static FooterViewHolder create(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        container.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new FooterViewHolder(container, progressBar);
    }

    public void bind(@Nullable Resource<?> state) {
        boolean failed = state != null && state.getStatus() == ResourceStatus.ERROR;
        progressBar.setVisibility(failed ? View.GONE : View.VISIBLE);
    }
}
