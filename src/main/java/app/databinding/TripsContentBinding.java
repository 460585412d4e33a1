package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrano.sense.presentation.customview.LeaderboardItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.services.onlia.sense.R;

/**
 * View binding for the leaderboard landing screen (fragment_leaderboard_landing): the general
 * leaderboard item, the group leaderboards list and the flipper of loading, content, no-network
 * and error states; every listed view is required.
 */
public final class TripsContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LayoutLeaderboardLandingHeaderBinding headerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LeaderboardItemView generalLeaderboardItem;

    @NonNull
    public final RecyclerView groupLeaderboardList;

    @NonNull
    public final Button addMemberButton;

    @NonNull
    public final Button mainButton;

    private TripsContentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LayoutLeaderboardLandingHeaderBinding headerLayout,
            @NonNull Toolbar toolbar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull ViewFlipper viewFlipper,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull LeaderboardItemView generalLeaderboardItem,
            @NonNull RecyclerView groupLeaderboardList,
            @NonNull Button addMemberButton,
            @NonNull Button mainButton) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = scrollView;
        this.viewFlipper = viewFlipper;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.generalLeaderboardItem = generalLeaderboardItem;
        this.groupLeaderboardList = groupLeaderboardList;
        this.addMemberButton = addMemberButton;
        this.mainButton = mainButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_leaderboard_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripsContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can name the missing one.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            View headerLayoutView = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
            if (headerLayoutView == null) {
                break missingId;
            }
            LayoutLeaderboardLandingHeaderBinding headerLayout = LayoutLeaderboardLandingHeaderBinding.bind(headerLayoutView);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
            if (viewFlipper == null) {
                break missingId;
            }
            id = R.id.leftImage;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftImage);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.rightImage;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightImage);
            if (rightImage == null) {
                break missingId;
            }
            id = R.id.generalLeaderboardItem;
            LeaderboardItemView generalLeaderboardItem = (LeaderboardItemView) ViewBindings.findChildViewById(rootView, R.id.generalLeaderboardItem);
            if (generalLeaderboardItem == null) {
                break missingId;
            }
            id = R.id.groupLeaderboardList;
            RecyclerView groupLeaderboardList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.groupLeaderboardList);
            if (groupLeaderboardList == null) {
                break missingId;
            }
            id = R.id.addMemberButton;
            Button addMemberButton = (Button) ViewBindings.findChildViewById(rootView, R.id.addMemberButton);
            if (addMemberButton == null) {
                break missingId;
            }
            id = R.id.mainButton;
            Button mainButton = (Button) ViewBindings.findChildViewById(rootView, R.id.mainButton);
            if (mainButton == null) {
                break missingId;
            }

            return new TripsContentBinding((CoordinatorLayout) rootView, appBarLayout, headerLayout, toolbar, swipeRefreshLayout, scrollView, viewFlipper, leftImage, rightImage, generalLeaderboardItem, groupLeaderboardList, addMemberButton, mainButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
