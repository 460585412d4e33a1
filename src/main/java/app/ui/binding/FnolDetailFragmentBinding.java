/*
 * Declares the typed view fields and the bindable view-model slot for a screen layout with six
 * photo slots, plus the static inflate entry points. The constructor fills every field once from
 * arguments that the subclass casts out of its mapped slot array. Only the subclass's setViewModel
 * writes viewModel, and getViewModel reads it back. Inflation goes through the data binding
 * library, which chooses the concrete binding for the layout resource, so these methods never
 * construct the class directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class FnolDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CyranoCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView headerImageOne;
    @NonNull
    public final ImageView headerImageTwo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView subtitleText;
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
    public final ImageView footerImage;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ViewStateDisplay stateDisplay;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final TextView footerText;
    @Bindable
    protected Screen viewModel;

    /**
     * _localFieldCount is the number of observable fields the binding watches, and the
     * implementation passes 0. The view arguments arrive in the order the subclass casts them from
     * its slot array, so reordering parameters here means reordering those casts too.
     */
    protected FnolDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ImageButton backButton
        , CyranoCollapsingToolbarLayout collapsingToolbar
        , ConstraintLayout rootLayout
        , CoordinatorLayout coordinatorLayout
        , ImageView headerImageOne
        , ImageView headerImageTwo
        , TextView titleText
        , FrameLayout contentFrame
        , TextView subtitleText
        , AddPhotoView photoViewOne
        , AddPhotoView photoViewTwo
        , AddPhotoView photoViewThree
        , AddPhotoView photoViewFour
        , AddPhotoView photoViewFive
        , AddPhotoView photoViewSix
        , ImageView footerImage
        , Button submitButton
        , ViewStateDisplay stateDisplay
        , NestedScrollView scrollView
        , NaviIconToolbar toolbar
        , ImageView footerIcon
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.headerImageOne = headerImageOne;
        this.headerImageTwo = headerImageTwo;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.photoViewOne = photoViewOne;
        this.photoViewTwo = photoViewTwo;
        this.photoViewThree = photoViewThree;
        this.photoViewFour = photoViewFour;
        this.photoViewFive = photoViewFive;
        this.photoViewSix = photoViewSix;
        this.footerImage = footerImage;
        this.submitButton = submitButton;
        this.stateDisplay = stateDisplay;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
    }

    @NonNull
    public static FnolDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FnolDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the root's layout_ attributes are
        // not applied and the caller must attach the returned root itself. The cast assumes the
        // library maps this layout resource to a subclass of this type; otherwise it throws
        // ClassCastException.
        return (FnolDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater
            , R.layout.fragment_photos_of_your_car, null, false, component);
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable Screen viewModel);

    @Nullable
    public Screen getViewModel() {
        return viewModel;
    }
}
