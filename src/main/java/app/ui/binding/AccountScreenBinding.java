/*
 * Declares the abstract data binding for the account screen layout. It keeps final references to
 * the layout's views and a bindable Screen in details, and it leaves setDetails to a subclass that
 * maps and supplies the views. Both inflate methods inflate LayoutIds.accountScreen without a
 * parent and return the resulting binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.dimens.LayoutIds;
import app.injection.Screen;

public abstract class AccountScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * Holds the bound Screen read by getDetails; a setDetails implementation has to store its
   * argument here for getDetails to return it.
   */
  @Bindable
  protected Screen details;

  /**
   * The subclass passes views it has already located in the tree; each is stored once in a final
   * field and never reassigned.
   */
  protected AccountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton backButton, CyranoCollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout container, FrameLayout frame, TextView titleText, TextInputLayout inputLayout,
      ViewStateDisplay stateDisplay, TextInputEditText inputField, ConstraintLayout footer,
      Button submitButton, TextView messageText, NestedScrollView scrollView,
      NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.frame = frame;
    this.titleText = titleText;
    this.inputLayout = inputLayout;
    this.stateDisplay = stateDisplay;
    this.inputField = inputField;
    this.footer = footer;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setDetails(@Nullable Screen details);

  @Nullable
  public Screen getDetails() {
    return details;
  }

  @NonNull
  public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so callers of this overload cannot supply
    // their own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that belongs to no parent, so the
    // caller must add it to a view hierarchy, and the root's layout params from the XML are not
    // resolved against a parent here.
    return ViewDataBinding.<AccountScreenBinding>inflateInternal(inflater, LayoutIds.accountScreen, null, false, component);
  }
}
