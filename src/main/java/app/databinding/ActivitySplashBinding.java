/*
 * Wraps the splash layout: inflate creates the view tree and bind looks up the one required child
 * ImageView, returning a holder of the root and that child or throwing if the child is absent.
 * Both inflate overloads end in bind, so bind is the single place where the view lookup happens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.onlia.sense.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageCyranoLogo;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageCyranoLogo) {
        this.rootView = rootView;
        this.imageCyranoLogo = imageCyranoLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false and added by hand afterwards, so
        // when attachToParent is true, parent must be non-null despite its annotation.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below, which
        // reports the resource name of the id assigned last.
        missingId: {
            id = R.id.imageCyranoLogo;
            ImageView imageCyranoLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageCyranoLogo == null) {
                break missingId;
            }

            // The cast assumes the bound root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySplashBinding((ConstraintLayout) rootView, imageCyranoLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
