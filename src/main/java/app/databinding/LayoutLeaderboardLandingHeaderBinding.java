package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.onlia.sense.R;

/**
 * View binding for the leaderboard landing header (layout_leaderboard_landing_header), included by
 * fragment_leaderboard_landing; the root itself is the header container.
 */
public final class LayoutLeaderboardLandingHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TextView headerTitle;

    private LayoutLeaderboardLandingHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerContainer, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLeaderboardLandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeaderboardLandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_leaderboard_landing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeaderboardLandingHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ConstraintLayout headerContainer = (ConstraintLayout) rootView;

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerTitle);
            if (headerTitle == null) {
                break missingId;
            }

            return new LayoutLeaderboardLandingHeaderBinding((ConstraintLayout) rootView,
                    headerContainer, headerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
