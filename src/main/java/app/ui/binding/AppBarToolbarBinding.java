/*
 * Abstract data-binding holder for a screen made of a coordinator, an app bar with a collapsing
 * toolbar, a navigation toolbar, a nested scroll area, a view-state display and an included
 * content layout that has its own binding. NavToolbarBinding in this package locates the views and
 * passes them to the constructor, which only stores them. The static inflate methods inflate the
 * fragment_insurance_cashback layout through the data binding library and cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;


public abstract class AppBarToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ViewStateDisplay viewState;
    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;
    /**
     * Holds a binding object for the included layout, not a view. The subclass creates it from the
     * included view.
     */
    @NonNull
    public final FlipperContentBinding includedContent;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final NaviIconToolbar navToolbar;

    /**
     * Only assigns the fields. The base constructor receives the component, the root and the count
     * of observed local fields, which the subclass passes as zero.
     */
    protected AppBarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            ViewStateDisplay viewState,
            CyranoCollapsingToolbarLayout collapsingToolbar,
            FlipperContentBinding includedContent,
            CoordinatorLayout coordinator,
            NestedScrollView nestedScroll,
            NaviIconToolbar navToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.viewState = viewState;
        this.collapsingToolbar = collapsingToolbar;
        this.includedContent = includedContent;
        this.coordinator = coordinator;
        this.nestedScroll = nestedScroll;
        this.navToolbar = navToolbar;
    }

    @NonNull
    public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppBarToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must add the returned root to a
        // hierarchy. The cast throws ClassCastException if the layout's binding class does not
        // extend this one.
        return (AppBarToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insurance_cashback, null, false, component);
    }
}
