/*
 * Gives typed access to the leaderboard screen's views: app bar, tabs, pager, empty-state text,
 * retry button and toolbar. It also holds a bindable slot for the leaderboard view model. The
 * static inflate method builds the layout and returns this binding. setViewModel then supplies the
 * data that the concrete subclass binds to those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel;
import com.cyrano.sense.views.STabLayout;
import com.services.onlia.sense.R;

/**
 * Declares only view references and the view-model contract; the binding work lives in whichever
 * concrete subclass inflateInternal returns for this layout.
 */
public abstract class LeaderboardFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final STabLayout tabLayout;
    @NonNull
    public final NaviIconToolbar toolbar;
    /**
     * Starts as null; this class never assigns it.
     */
    @Bindable
    protected LeaderboardFragmentViewModel viewModel;

    /**
     * Each view argument is stored once in a final field; the binding component and local field
     * count are handed to ViewDataBinding unchanged.
     */
    protected LeaderboardFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CoordinatorLayout coordinatorLayout, TextView titleText,
        ConstraintLayout contentLayout, TextView emptyText, Button retryButton, ViewPager viewPager,
        STabLayout tabLayout, NaviIconToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.retryButton = retryButton;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable LeaderboardFragmentViewModel viewModel);

    @NonNull
    public static LeaderboardFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; with attachToRoot false the returned root
        // view is not yet part of root's hierarchy and the caller must add it.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());}

    @NonNull
    @Deprecated
    public static LeaderboardFragmentBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the leaderboard layout producing a binding of this class;
        // inflateInternal decides the actual subclass.
        return (LeaderboardFragmentBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leaderboard, root, attachToRoot, component);
    }
}
