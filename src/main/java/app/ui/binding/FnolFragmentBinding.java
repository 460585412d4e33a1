/*
 * Declares the view references and the bindable Screen for the damage-to-property layout, and
 * inflates that layout into a binding instance. A concrete subclass resolves each view and passes
 * it to the protected constructor. The constructor stores each one in a final field, so it stays
 * fixed for the binding's lifetime. setViewModel is abstract and left for that subclass to store
 * the model and schedule a rebind. The static inflate methods return the object that
 * ViewDataBinding builds for the layout, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.fragment.fnol.AddPhotoView;

import com.services.onlia.sense.R;
import app.injection.Screen;

public abstract class FnolFragmentBinding extends ViewDataBinding {
    /**
     * There are ten AddPhotoView fields, one per photo slot in the layout. The constructor assigns
     * them in the same order as its parameters.
     */
    @NonNull
    public final AddPhotoView photoBackView;

    @NonNull
    public final AddPhotoView photoDamageView1;

    @NonNull
    public final AddPhotoView photoDamageView2;

    @NonNull
    public final AddPhotoView photoDamageView3;

    @NonNull
    public final AddPhotoView photoDamageView4;

    @NonNull
    public final AddPhotoView photoDamageView5;

    @NonNull
    public final AddPhotoView photoFrontView;

    @NonNull
    public final AddPhotoView photoInteriorView;

    @NonNull
    public final AddPhotoView photoLeftView;

    @NonNull
    public final AddPhotoView photoRightView;

    @NonNull
    public final Spinner vehicleSpinner;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageButton navigationButton;

    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Only the subclass's setViewModel writes this field, and no getter is declared here.
     */
    @Bindable
    protected Screen viewModel;

    @NonNull
    public final ViewStateDisplay viewState;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView titleView;

    /**
     * The first three arguments go to ViewDataBinding. _localFieldCount is the number of
     * observable fields the subclass tracks; FnolFragmentBindingImpl passes 0.
     */
    protected FnolFragmentBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, AddPhotoView photoBackView, AddPhotoView photoDamageView1,
                                  AddPhotoView photoDamageView2, AddPhotoView photoDamageView3,
                                  AddPhotoView photoDamageView4, AddPhotoView photoDamageView5, AddPhotoView photoFrontView,
                                  AddPhotoView photoInteriorView, AddPhotoView photoLeftView, AddPhotoView photoRightView,
                                  Spinner vehicleSpinner, AppBarLayout appBar, Barrier barrier, Button nextButton,
                                  Button backButton, Button cancelButton, ImageButton navigationButton,
                                  CyranoCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
                                  FrameLayout contentFrame, ViewStateDisplay viewState, ConstraintLayout contentLayout,
                                  View dividerView, NestedScrollView scrollView, NaviIconToolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoBackView = photoBackView;
        this.photoDamageView1 = photoDamageView1;
        this.photoDamageView2 = photoDamageView2;
        this.photoDamageView3 = photoDamageView3;
        this.photoDamageView4 = photoDamageView4;
        this.photoDamageView5 = photoDamageView5;
        this.photoFrontView = photoFrontView;
        this.photoInteriorView = photoInteriorView;
        this.photoLeftView = photoLeftView;
        this.photoRightView = photoRightView;
        this.vehicleSpinner = vehicleSpinner;
        this.appBar = appBar;
        this.barrier = barrier;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.navigationButton = navigationButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.viewState = viewState;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind; the screen title is
     * refreshed on the next executeBindings.
     */
    public abstract void setViewModel(@Nullable Screen viewModel);

    @NonNull
    public static FnolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FnolFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // The cast relies on this layout resource producing an FnolFragmentBinding; if it maps to
        // another binding type, a ClassCastException is thrown.
        return (FnolFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_damage_to_property, null, false, bindingComponent);
    }
}
