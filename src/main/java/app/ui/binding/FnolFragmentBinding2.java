/*
 * Declares the typed view fields and the bindable view-model slot for a layout with eleven photo
 * slots and a constraint barrier, together with the static inflate methods. The constructor fills
 * every field once from its arguments, which the subclass casts out of its mapped slot array.
 * viewModel is written only by the subclass's setViewModel and read back by getViewModel. Both
 * inflate methods end in the library's inflateInternal with the layout id LayoutIds2.fnolFragment,
 * and the result is cast to this type.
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

public abstract class FnolFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * The barrier is exposed like any other view even though it only positions the views it
     * references and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ViewStateDisplay stateDisplay;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AddPhotoView photoViewOne;
    @NonNull
    public final AddPhotoView photoViewTwo;
    @NonNull
    public final AddPhotoView photoViewThree;
    @NonNull
    public final AddPhotoView photoViewFour;
    @NonNull
    public final AddPhotoView photoViewFive;
    @NonNull
    public final AddPhotoView photoViewSix;
    @NonNull
    public final AddPhotoView photoViewSeven;
    @NonNull
    public final AddPhotoView photoViewEight;
    @NonNull
    public final AddPhotoView photoViewNine;
    @NonNull
    public final AddPhotoView photoViewTen;
    @NonNull
    public final AddPhotoView photoViewEleven;
    @NonNull
    public final NaviIconToolbar toolbar;
    /**
     * Observable property: the implementation calls notifyPropertyChanged with the viewModel id
     * after each set.
     */
    @Bindable
    protected Screen viewModel;

    /**
     * Parameter order must match the casts in FnolFragmentBindingImpl2's constructor, argument by
     * argument. A mismatch either throws ClassCastException there or silently swaps two views of
     * the same type, such as two photo views.
     */
    protected FnolFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , Barrier barrier
        , ImageButton backButton
        , CyranoCollapsingToolbarLayout collapsingToolbar
        , ConstraintLayout rootLayout
        , CoordinatorLayout coordinatorLayout
        , FrameLayout contentFrame
        , TextView titleText
        , TextView subtitleText
        , Button submitButton
        , ViewStateDisplay stateDisplay
        , NestedScrollView scrollView
        , AddPhotoView photoViewOne
        , AddPhotoView photoViewTwo
        , AddPhotoView photoViewThree
        , AddPhotoView photoViewFour
        , AddPhotoView photoViewFive
        , AddPhotoView photoViewSix
        , AddPhotoView photoViewSeven
        , AddPhotoView photoViewEight
        , AddPhotoView photoViewNine
        , AddPhotoView photoViewTen
        , AddPhotoView photoViewEleven
        , NaviIconToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.stateDisplay = stateDisplay;
        this.scrollView = scrollView;
        this.photoViewOne = photoViewOne;
        this.photoViewTwo = photoViewTwo;
        this.photoViewThree = photoViewThree;
        this.photoViewFour = photoViewFour;
        this.photoViewFive = photoViewFive;
        this.photoViewSix = photoViewSix;
        this.photoViewSeven = photoViewSeven;
        this.photoViewEight = photoViewEight;
        this.photoViewNine = photoViewNine;
        this.photoViewTen = photoViewTen;
        this.photoViewEleven = photoViewEleven;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FnolFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FnolFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToParent false, the returned root is detached and its layout_
        // attributes are not applied, so the caller adds it to a container itself. The cast holds
        // only if the library maps this layout id to a subclass of this type.
        return (FnolFragmentBinding2) ViewDataBinding.inflateInternal(inflater
            , LayoutIds2.fnolFragment, null, false, component);
    }

    /**
     * Abstract so that the implementation can mark its dirty bit and schedule a rebind as well as
     * store the value. Null is accepted.
     */
    public abstract void setViewModel(@Nullable Screen viewModel);

    @Nullable
    public Screen getViewModel() {
        return viewModel;
    }
}
