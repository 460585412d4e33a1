/*
 * View binding over a ConstraintLayout root holding a recycler view and a content view. There is
 * no inflate method, so callers pass an already inflated root to bind, which looks up both
 * children by id and throws if either is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ViewIds;

public final class RecyclerContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View contentView;

    private RecyclerContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull View contentView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerContentBinding bind(@NonNull View rootView) {
        int id;
        // id is kept current so that on failure the exception names the view that was not found,
        // for example the content view when only the recycler exists.
        id = ViewIds.contentRecycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ViewIds.contentView;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                // The root is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                return new RecyclerContentBinding((ConstraintLayout) rootView, recyclerView, contentView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
