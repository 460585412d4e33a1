/*
 * Holds typed, non-null references to the views of the claim form layout plus a bindable Screen
 * view model, and offers static factories that inflate that layout. A concrete subclass finds the
 * views, passes them to the constructor and implements setViewModel. getViewModel only reads back
 * the field that the subclass writes. Callers inflate through the one-argument inflate, which
 * routes to the two-argument form with the default binding component and leaves the root
 * unattached.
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

public abstract class ClaimFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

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
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AddPhotoView photo;

  @NonNull
  public final ViewStateDisplay statusView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AddPhotoView addPhoto1;

  @NonNull
  public final AddPhotoView addPhoto2;

  @NonNull
  public final AddPhotoView addPhoto3;

  @NonNull
  public final AddPhotoView addPhoto4;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * Stays null until the subclass's setViewModel stores a value, so getViewModel may return null.
   */
  @Bindable
  protected Screen viewModel;

  /**
   * Stores each view as passed; the subclass must supply views already found in _root, each of the
   * parameter's type, because the fields are final and never reassigned. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields this binding tracks.
   */
  protected ClaimFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppBarLayout appBar, Barrier barrier, ImageButton backButton,
      CyranoCollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer, AddPhotoView photo,
      ViewStateDisplay statusView, Button cancelButton, TextView titleText, TextView subtitleText,
      TextView footerText, NestedScrollView scrollView, AddPhotoView addPhoto1,
      AddPhotoView addPhoto2, AddPhotoView addPhoto3, AddPhotoView addPhoto4, TextView label1,
      TextView label2, TextView label3, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.appBar = appBar;
    this.barrier = barrier;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.photo = photo;
    this.statusView = statusView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass decides how storing a new Screen marks the binding for rebinding; the
   * parameter may be null.
   */
  public abstract void setViewModel(@Nullable Screen viewModel);

  @Nullable
  public Screen getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ClaimFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClaimFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates LayoutIds2.claimForm with no parent and attachToParent false, so no parent layout
    // params are applied and the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ClaimFormBinding>inflateInternal(inflater, LayoutIds2.claimForm, null, false, component);
  }
}
