/*
 * Holds typed references to the trip list layout's app bar, collapsing toolbar, coordinator,
 * included status layout, recycler view, swipe-refresh layout and toolbar, plus the
 * TripListFragmentViewModel bound to them. The inflate methods inflate R.layout.fragment_trip_list
 * through ViewDataBinding.inflateInternal and cast the result to this type. setViewModel is
 * abstract, so the concrete subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel;
import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;

public abstract class TripListFragmentBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * This is a binding for an included layout rather than a View, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final NotClickableLayoutBinding contentStatus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NaviIconToolbar toolbar;

    /**
     * Null until setViewModel is called. This class offers no getter for it.
     */
    @Bindable
    protected TripListFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks, and the
     * view arguments are stored unchanged.
     */
    protected TripListFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, CyranoCollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinatorLayout, NotClickableLayoutBinding contentStatus
            , RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh
            , NaviIconToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentStatus = contentStatus;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static TripListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TripListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // supplies layout params.
        return (TripListFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_list, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable TripListFragmentViewModel viewModel);
}
