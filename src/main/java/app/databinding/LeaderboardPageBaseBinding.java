/*
 * Declares typed view fields for the fragment_leaderboard_page layout and a bindable
 * BaseLeaderboardPageFragmentViewModel, leaving setViewModel and the binding cycle to a subclass.
 * Callers inflate through the static methods, which pass the layout id to
 * ViewDataBinding.inflateInternal and cast the result to this type, then set the view model on the
 * returned binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel;
import com.services.onlia.sense.R;

/**
 * Every view field is final and assigned once in the constructor, so a subclass must supply all
 * sixteen views when it maps the layout.
 */
public abstract class LeaderboardPageBaseBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ViewAnimator stateAnimator;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final RecyclerView pinnedRecyclerView;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final ViewStateDisplay stateDisplay;
    @Bindable
    protected BaseLeaderboardPageFragmentViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected LeaderboardPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout coordinatorRoot
            , Button primaryButton
            , LinearLayout contentContainer
            , RecyclerView recyclerView
            , TextView titleText
            , TextView subtitleText
            , TextView emptyText
            , ViewAnimator stateAnimator
            , TextView errorText
            , NestedScrollView scrollView
            , SwipeRefreshLayout swipeRefresh
            , Button retryButton
            , LinearLayout footerContainer
            , RecyclerView pinnedRecyclerView
            , LinearLayout headerContainer
            , ViewStateDisplay stateDisplay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorRoot = coordinatorRoot;
        this.primaryButton = primaryButton;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.stateAnimator = stateAnimator;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.retryButton = retryButton;
        this.footerContainer = footerContainer;
        this.pinnedRecyclerView = pinnedRecyclerView;
        this.headerContainer = headerContainer;
        this.stateDisplay = stateDisplay;
    }

    @NonNull
    public static LeaderboardPageBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeaderboardPageBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if inflateInternal yields a binding of this type for
        // fragment_leaderboard_page.
        return (LeaderboardPageBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_leaderboard_page, root, attachToRoot, component);
    }

    /**
     * Abstract so the concrete binding decides how the view model is stored and observed; callers
     * depend only on this signature.
     */
    public abstract void setViewModel(@Nullable BaseLeaderboardPageFragmentViewModel viewModel);

}
