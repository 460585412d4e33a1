/*
 * Wraps a view flipper whose two children, a photo grid and a detail panel, each get their own
 * nested binding. bind looks both children up by id and fails at once, naming the missing view's
 * resource, if either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ViewIds;

public final class FlipperContentBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootFlipper;

    @NonNull
    public final PhotoGridBinding photoGrid;

    @NonNull
    public final DetailPanelBinding detailPanel;

    @NonNull
    public final ViewFlipper flipper;

    private FlipperContentBinding(@NonNull ViewFlipper rootFlipper, @NonNull ViewFlipper flipper,
            @NonNull PhotoGridBinding photoGrid, @NonNull DetailPanelBinding detailPanel) {
        this.rootFlipper = rootFlipper;
        this.photoGrid = photoGrid;
        this.detailPanel = detailPanel;
        this.flipper = flipper;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootFlipper;
    }

    @NonNull
    public static FlipperContentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up child so the error can name the missing view
        int id;
        missingId: {
            // rootView must itself be a ViewFlipper or this cast throws ClassCastException, and
            // the same view later fills both rootFlipper and flipper.
            ViewFlipper flipper = (ViewFlipper) rootView;

            id = ViewIds.photoGrid;
            View photoGrid = ViewBindings.findChildViewById(rootView, id);
            if (photoGrid == null) {
                // The photo grid is checked and bound before the detail panel is looked up, so a
                // missing grid is the one reported even when the panel is missing too.
                break missingId;
            }
            PhotoGridBinding binding_photoGrid = PhotoGridBinding.bind(photoGrid);

            id = ViewIds.detailPanel;
            View detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailPanel == null) {
                break missingId;
            }
            DetailPanelBinding binding_detailPanel = DetailPanelBinding.bind(detailPanel);

            return new FlipperContentBinding((ViewFlipper) rootView, flipper, binding_photoGrid,
                    binding_detailPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
