/*
 * Holds typed references to every view of R.layout.fragment_damage_to_content, plus a bindable
 * view-model slot and static inflate helpers. Callers inflate through the static methods, which
 * pass the layout id to the data binding library. The library returns a concrete subclass, and
 * that subclass fills every field through the protected constructor. The subclass also implements
 * setViewModel and decides how the model reaches the views, so this class only stores references
 * and runs no binding logic.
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

import com.services.onlia.sense.R;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.fragment.fnol.AddPhotoView;

import app.injection.Screen;

public abstract class FnolFormBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout toolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final AddPhotoView photoSlot1;

  @NonNull
  public final AddPhotoView photoSlot2;

  @NonNull
  public final AddPhotoView photoSlot3;

  @NonNull
  public final AddPhotoView photoSlot4;

  @NonNull
  public final AddPhotoView photoSlot5;

  @NonNull
  public final AddPhotoView photoSlot6;

  @NonNull
  public final AddPhotoView photoSlot7;

  @NonNull
  public final AddPhotoView photoSlot8;

  @NonNull
  public final AddPhotoView photoSlot9;

  @NonNull
  public final AddPhotoView photoSlot10;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NaviIconToolbar navToolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Current view model. It is protected so the subclass's binding pass can read it, and marked
   * bindable so that notifyPropertyChanged with the view-model id reaches property-change
   * listeners.
   */
  @Bindable
  protected Screen mViewModel;

  /**
   * Receives views the subclass has already resolved and stores each one in a final field.
   * _localFieldCount tells the base class how many observable fields it must track. Every argument
   * must be the actual view for its field, because the fields are declared non-null.
   */
  protected FnolFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrier, Button submitButton, Button cancelButton,
      ImageButton closeButton, CyranoCollapsingToolbarLayout toolbar, CoordinatorLayout coordinator,
      FrameLayout contentFrame, ViewStateDisplay stateDisplay, AddPhotoView photoSlot1,
      AddPhotoView photoSlot2, AddPhotoView photoSlot3, AddPhotoView photoSlot4,
      AddPhotoView photoSlot5, AddPhotoView photoSlot6, AddPhotoView photoSlot7,
      AddPhotoView photoSlot8, AddPhotoView photoSlot9, AddPhotoView photoSlot10, Spinner spinner,
      ConstraintLayout container, View divider, NestedScrollView scrollView,
      NaviIconToolbar navToolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.coordinator = coordinator;
    this.contentFrame = contentFrame;
    this.stateDisplay = stateDisplay;
    this.photoSlot1 = photoSlot1;
    this.photoSlot2 = photoSlot2;
    this.photoSlot3 = photoSlot3;
    this.photoSlot4 = photoSlot4;
    this.photoSlot5 = photoSlot5;
    this.photoSlot6 = photoSlot6;
    this.photoSlot7 = photoSlot7;
    this.photoSlot8 = photoSlot8;
    this.photoSlot9 = photoSlot9;
    this.photoSlot10 = photoSlot10;
    this.spinner = spinner;
    this.container = container;
    this.divider = divider;
    this.scrollView = scrollView;
    this.navToolbar = navToolbar;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted and handed on to the
   * binding pass rather than rejected.
   */
  public abstract void setViewModel(@Nullable Screen viewModel);

  @NonNull
  public static FnolFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, so any adapters that need a component get
    // whichever one is registered as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FnolFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root has no parent layout params
    // and the caller must add getRoot() to a container. The component argument is handed to
    // binding adapters that require one.
    return ViewDataBinding.<FnolFormBinding>inflateInternal(inflater, R.layout.fragment_damage_to_content, null, false, component);
  }
}
