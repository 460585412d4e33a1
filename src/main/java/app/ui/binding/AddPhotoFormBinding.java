/*
 * Declares an abstract data-binding holder for the add-photo form layout. It keeps final
 * references to ten AddPhotoView slots, the title, the state display, the app bar and collapsing
 * toolbar, the scroll and content containers, and the submit and cancel buttons, plus a bindable
 * Screen view model. A concrete subclass resolves those views, passes them to the protected
 * constructor and implements setViewModel. Callers get an instance from inflate, which delegates
 * to inflateWithComponent with the default component, so LayoutIds2.layoutAddPhotoForm is the one
 * place tying this type to its layout. Only viewModel can change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import app.dimens.LayoutIds2;
import app.injection.Screen;

/**
 * Abstract because a concrete subclass supplies setViewModel and the binding logic; the view
 * fields are public and final so callers reach each view directly without looking it up.
 */
public abstract class AddPhotoFormBinding extends ViewDataBinding {
    @NonNull
    public final AddPhotoView frontPhotoView;

    @NonNull
    public final AddPhotoView backPhotoView;

    @NonNull
    public final AddPhotoView leftPhotoView;

    @NonNull
    public final AddPhotoView rightPhotoView;

    @NonNull
    public final AddPhotoView topPhotoView;

    @NonNull
    public final AddPhotoView bottomPhotoView;

    @NonNull
    public final AddPhotoView extraPhotoView;

    @NonNull
    public final AddPhotoView spare1PhotoView;

    @NonNull
    public final AddPhotoView spare2PhotoView;

    @NonNull
    public final AddPhotoView spare3PhotoView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewStateDisplay stateDisplay;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NaviIconToolbar toolbar;

    @Bindable
    protected Screen viewModel;

    /**
     * The views arrive already looked up and cast by the subclass; _localFieldCount tells
     * ViewDataBinding how many observable fields to track and goes to super before any field is
     * assigned.
     */
    protected AddPhotoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddPhotoView frontPhotoView, AddPhotoView backPhotoView, AddPhotoView leftPhotoView,
            AddPhotoView rightPhotoView, AddPhotoView topPhotoView, AddPhotoView bottomPhotoView,
            AddPhotoView extraPhotoView, AddPhotoView spare1PhotoView,
            AddPhotoView spare2PhotoView, AddPhotoView spare3PhotoView, TextView titleText,
            ViewStateDisplay stateDisplay, AppBarLayout appBar, Barrier barrier,
            ImageButton backButton, CyranoCollapsingToolbarLayout collapsingToolbar,
            ConstraintLayout contentLayout, CoordinatorLayout coordinator,
            FrameLayout frameContainer, Button submitButton, Button cancelButton,
            NestedScrollView scrollView, NaviIconToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontPhotoView = frontPhotoView;
        this.backPhotoView = backPhotoView;
        this.leftPhotoView = leftPhotoView;
        this.rightPhotoView = rightPhotoView;
        this.topPhotoView = topPhotoView;
        this.bottomPhotoView = bottomPhotoView;
        this.extraPhotoView = extraPhotoView;
        this.spare1PhotoView = spare1PhotoView;
        this.spare2PhotoView = spare2PhotoView;
        this.spare3PhotoView = spare3PhotoView;
        this.titleText = titleText;
        this.stateDisplay = stateDisplay;
        this.appBar = appBar;
        this.barrier = barrier;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.frameContainer = frameContainer;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete subclass; the annotation allows null, which leaves no model
     * bound.
     */
    public abstract void setViewModel(@Nullable Screen viewModel);

    @Nullable
    public Screen getViewModel() {
        return viewModel;
    }

    @NonNull
    public static AddPhotoFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's process-wide default component, so any binding adapters
        // registered there apply to this layout.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddPhotoFormBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a container itself; the cast holds only if the layout resource produces a subclass of
        // this type.
        return (AddPhotoFormBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds2.layoutAddPhotoForm, null, false, component);
    }
}
