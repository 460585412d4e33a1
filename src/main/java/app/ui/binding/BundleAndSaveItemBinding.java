/*
 * Wraps an already-inflated bundle-and-save item view in a view binding that exposes its custom
 * view, its image and its two text children. bind is the only way to get an instance: it looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find. No inflate method is declared, so callers inflate the layout
 * elsewhere and pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cyrano.insurance.view.customview.BundleAndSaveView;
import com.services.onlia.sense.R;

/**
 * Immutable holder; each field is set once in the private constructor and is non-null after a
 * successful bind.
 */
public final class BundleAndSaveItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BundleAndSaveView bundleAndSaveView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private BundleAndSaveItemBinding(@NonNull View rootView,
            @NonNull BundleAndSaveView bundleAndSaveView, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.bundleAndSaveView = bundleAndSaveView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BundleAndSaveItemBinding bind(@NonNull View rootView) {
        // Every required child must be present; otherwise the missing id is reported.
        int id;
        // The labelled block lets every failed lookup jump to one error path while id still holds
        // the failing resource; reaching the return means all four lookups succeeded. If the image
        // is absent, for example, id stays at viewIdBundleImage and the title and subtitle are
        // never searched.
        missingId: {
            id = R.id.viewIdBundleAndSave;
            BundleAndSaveView bundleAndSaveView = ViewBindings.findChildViewById(rootView, id);
            if (bundleAndSaveView == null) {
                break missingId;
            }

            id = R.id.viewIdBundleImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.viewIdBundleTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewIdBundleSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new BundleAndSaveItemBinding(rootView, bundleAndSaveView, imageView, titleText,
                    subtitleText);
        }
        // getResourceName turns the numeric id into its readable resource name for the message; an
        // unchecked NullPointerException is thrown rather than a null binding returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
