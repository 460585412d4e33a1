/*
 * Declares typed view fields for the damage photo form, ten AddPhotoView slots among them, plus a
 * bindable Screen view model, and inflates R.layout.fragment_damage_to_your_car through the data
 * binding runtime. A concrete subclass locates the views, passes them to the constructor and
 * implements setViewModel, which writes viewModel; getViewModel reads it back. Callers normally
 * use the one-argument inflate, which fills in the default binding component.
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

public abstract class PhotoFormBinding extends ViewDataBinding {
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
  public final ViewStateDisplay statusView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final AddPhotoView addPhoto1;

  @NonNull
  public final AddPhotoView addPhoto2;

  @NonNull
  public final AddPhotoView addPhoto3;

  @NonNull
  public final AddPhotoView addPhoto4;

  @NonNull
  public final AddPhotoView addPhoto5;

  @NonNull
  public final AddPhotoView addPhoto6;

  @NonNull
  public final AddPhotoView addPhoto7;

  @NonNull
  public final AddPhotoView addPhoto8;

  @NonNull
  public final AddPhotoView addPhoto9;

  @NonNull
  public final AddPhotoView addPhoto10;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * Null until setViewModel is first called, so getViewModel can return null.
   */
  @Bindable
  protected Screen viewModel;

  /**
   * Assigns each view to its final field once; addPhoto1 to addPhoto10 must arrive in that order
   * because nothing here checks which slot is which.
   */
  protected PhotoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, ImageButton backButton,
      CyranoCollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer,
      ViewStateDisplay statusView, ImageView headerImage, ImageView footerImage,
      AddPhotoView addPhoto1, AddPhotoView addPhoto2, AddPhotoView addPhoto3, AddPhotoView addPhoto4,
      AddPhotoView addPhoto5, AddPhotoView addPhoto6, AddPhotoView addPhoto7, AddPhotoView addPhoto8,
      AddPhotoView addPhoto9, AddPhotoView addPhoto10, Button submitButton, TextView titleText,
      NestedScrollView scrollView, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
    this.statusView = statusView;
    this.headerImage = headerImage;
    this.footerImage = footerImage;
    this.addPhoto1 = addPhoto1;
    this.addPhoto2 = addPhoto2;
    this.addPhoto3 = addPhoto3;
    this.addPhoto4 = addPhoto4;
    this.addPhoto5 = addPhoto5;
    this.addPhoto6 = addPhoto6;
    this.addPhoto7 = addPhoto7;
    this.addPhoto8 = addPhoto8;
    this.addPhoto9 = addPhoto9;
    this.addPhoto10 = addPhoto10;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass, which stores the value and marks the binding for a rebind; null is
   * accepted and stored like any other value.
   */
  public abstract void setViewModel(@Nullable Screen viewModel);

  @Nullable
  public Screen getViewModel() {
    // Returns the field as it is, without triggering a rebind or reading anything from the views.
    return viewModel;
  }

  @NonNull
  public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, so any component installed globally is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the returned binding's root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<PhotoFormBinding>inflateInternal(inflater, R.layout.fragment_damage_to_your_car, null, false, component);
  }
}
