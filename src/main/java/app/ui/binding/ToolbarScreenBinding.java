/*
 * Declares the data-bound holder for a screen with a collapsing toolbar. It exposes the app bar,
 * back, menu, action and retry buttons, title and subtitle texts, a state display, a scroll view
 * and eleven photo views. The Screen model sits in the @Bindable field mModel. getModel reads it,
 * and setModel is abstract: ToolbarScreenBindingImpl stores the model and schedules a rebind. Both
 * inflate overloads reach inflateInternal with the layout id taken from LayoutIds2, no parent and
 * no attachment.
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

public abstract class ToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A constraint barrier: it positions other views and shows no content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  /**
   * A state display view with a retry button beside it in the same layout. What each shows is
   * decided outside this class.
   */
  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Eleven photo views follow, numbered 1 to 11. The implementation fills them from bindings slots
   * 9 to 18 and, for photoView11, slot 7, so the numbering does not follow slot order.
   */
  @NonNull
  public final AddPhotoView photoView1;

  @NonNull
  public final AddPhotoView photoView2;

  @NonNull
  public final AddPhotoView photoView3;

  @NonNull
  public final AddPhotoView photoView4;

  @NonNull
  public final AddPhotoView photoView5;

  @NonNull
  public final AddPhotoView photoView6;

  @NonNull
  public final AddPhotoView photoView7;

  @NonNull
  public final AddPhotoView photoView8;

  @NonNull
  public final AddPhotoView photoView9;

  @NonNull
  public final AddPhotoView photoView10;

  @NonNull
  public final AddPhotoView photoView11;

  /**
   * Together with collapsingToolbar and coordinatorLayout, one of the three views that the
   * implementation locates outside its id table.
   */
  @NonNull
  public final NaviIconToolbar toolbar;

  @Bindable
  protected Screen mModel;

  /**
   * Each argument lands in the final field of the same name. The implementation must pass views in
   * exactly this order, and swapping two arguments of the same type compiles but binds the wrong
   * view.
   */
  protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, AppBarLayout appBar, Barrier barrier, ImageButton menuButton,
      CyranoCollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView titleText,
      TextView subtitleText, Button actionButton, ViewStateDisplay stateDisplay, Button retryButton,
      NestedScrollView scrollView, AddPhotoView photoView1, AddPhotoView photoView2,
      AddPhotoView photoView3, AddPhotoView photoView4, AddPhotoView photoView5,
      AddPhotoView photoView6, AddPhotoView photoView7, AddPhotoView photoView8,
      AddPhotoView photoView9, AddPhotoView photoView10, AddPhotoView photoView11,
      NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.appBar = appBar;
    this.barrier = barrier;
    this.menuButton = menuButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.stateDisplay = stateDisplay;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.photoView1 = photoView1;
    this.photoView2 = photoView2;
    this.photoView3 = photoView3;
    this.photoView4 = photoView4;
    this.photoView5 = photoView5;
    this.photoView6 = photoView6;
    this.photoView7 = photoView7;
    this.photoView8 = photoView8;
    this.photoView9 = photoView9;
    this.photoView10 = photoView10;
    this.photoView11 = photoView11;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable Screen model);

  @Nullable
  public Screen getModel() {
    // Returns the stored model unchanged, null until one is set.
    return mModel;
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app's default binding component, null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout id comes from LayoutIds2, not R, and the root is returned unattached for the
    // caller to place.
    return inflateInternal(inflater, LayoutIds2.layoutToolbarScreen, null, false, bindingComponent);
  }
}
