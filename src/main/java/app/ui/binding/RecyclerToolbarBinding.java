/*
 * Abstract data binding for a layout with a collapsing app bar, a title and subtitle, scrolling
 * content that contains a RecyclerView, and a state display, plus a Screen view model. The
 * protected constructor takes views already resolved by a concrete subclass, which also implements
 * setViewModel. inflate goes through inflateWithComponent with the default component and
 * LayoutIds2.layoutRecyclerToolbar. No getter for the view model is declared in this type.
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

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final ViewStateDisplay stateDisplay;

    /**
     * Written by the subclass's setViewModel; subclasses read it directly, since this type offers
     * no accessor.
     */
    @Bindable
    protected Screen viewModel;

    /**
     * super runs first so the binding's root and component are set before the view fields are
     * filled.
     */
    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ImageButton backButton,
            CyranoCollapsingToolbarLayout collapsingToolbar, TextView titleText,
            RecyclerView recyclerView, ConstraintLayout contentLayout, NestedScrollView scrollView,
            TextView subtitleText, NaviIconToolbar toolbar, ViewStateDisplay stateDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.stateDisplay = stateDisplay;
    }

    /**
     * The concrete subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable Screen viewModel);

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so any adapters registered there apply.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerToolbarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Null parent and no attach: the root gets no layout params from a container, and the
        // caller must add it to a container itself.
        return (RecyclerToolbarBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds2.layoutRecyclerToolbar, null, false, component);
    }
}
