/*
 * Abstract data-binding base for the list toolbar layout. It holds eleven views (app bar,
 * collapsing and navigation toolbars, back button, title, subtitle and action texts, view-state
 * display, recycler, scroll view and a ConstraintLayout) plus a bindable Screen model. The
 * constructor only stores view references supplied by a subclass such as
 * CoordinatorToolbarBinding. setModel is left to that subclass, which decides whether setting the
 * model triggers a rebind. getModel returns whatever was last stored, or null until something is
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.dimens.LayoutIds2;
import app.injection.Screen;

public abstract class ListToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ViewStateDisplay viewState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final NaviIconToolbar navToolbar;

    /**
     * Parameter order decides which view lands in which field. CoordinatorToolbarBinding passes
     * its slots in exactly this order, and three parameters share the type TextView, so a
     * misordering would not be caught at compile time.
     */
    protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            ImageButton backButton,
            CyranoCollapsingToolbarLayout collapsingToolbar,
            TextView titleText,
            TextView subtitleText,
            TextView actionText,
            ViewStateDisplay viewState,
            RecyclerView recyclerView,
            ConstraintLayout rootLayout,
            NestedScrollView nestedScroll,
            NaviIconToolbar navToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.viewState = viewState;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.nestedScroll = nestedScroll;
        this.navToolbar = navToolbar;
    }

    @Bindable
    protected Screen model;

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, and the result is cast, so the binding class for
        // LayoutIds2.listToolbar must extend this one.
        return (ListToolbarBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.listToolbar, null, false, component);
    }

    @Nullable
    public Screen getModel() {
        return model;
    }

    /**
     * The implementation in CoordinatorToolbarBinding stores the model without marking bindings
     * dirty.
     */
    public abstract void setModel(@Nullable Screen model);
}
