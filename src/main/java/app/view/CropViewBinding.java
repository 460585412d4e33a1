/*
 * View binding for a layout whose root is a CropImageView. inflate() inflates
 * LayoutIds.layoutFirst, optionally attaches it, and hands it to bind(), which casts the root. As
 * a result root and cropView always refer to the same view.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

import java.util.Objects;

import app.resources2.LayoutIds;

public final class CropViewBinding implements ViewBinding {
    @NonNull
    private final CropImageView root;

    @NonNull
    public final CropImageView cropView;

    private CropViewBinding(@NonNull CropImageView root, @NonNull CropImageView cropView) {
        this.root = root;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public CropImageView getRoot() {
        return root;
    }

    @NonNull
    public static CropViewBinding bind(@NonNull View rootView) {
        // Without this check, a null view would pass the cast and yield a binding with null
        // fields.
        Objects.requireNonNull(rootView, "rootView");

        // The layout's root view is the crop view itself.
        CropImageView cropView = (CropImageView) rootView;

        // A root that is not a CropImageView makes the cast throw ClassCastException before any
        // binding exists.
        return new CropViewBinding(cropView, cropView);
    }

    @NonNull
    public static CropViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off returns the layout root itself rather than parent, which
        // bind() needs.
        View root = inflater.inflate(LayoutIds.layoutFirst, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
