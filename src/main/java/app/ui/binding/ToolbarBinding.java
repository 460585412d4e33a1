/*
 * Abstract data-binding base for a form screen with a collapsing toolbar. It holds thirteen
 * required views and a bindable Screen view model, while a subclass supplies setViewModel and the
 * binding logic. inflate builds the LayoutIds.toolbarForm layout with no parent and returns the
 * binding that inflateInternal creates for it.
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
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.injection.Screen;
import app.dimens.LayoutIds;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final NaviIconToolbar toolbar;

  /**
   * The field is protected so a subclass can read it during a binding pass and store it in
   * setViewModel. It stays null until it is set.
   */
  @Bindable
  protected Screen viewModel;

  /**
   * Subclasses must pass views in this parameter order, which is not the field order. Swapping two
   * views of the same type, such as the two ConstraintLayouts or the two TextInputEditTexts, still
   * compiles but binds the wrong views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton navigationButton,
      CyranoCollapsingToolbarLayout collapsingToolbar, ConstraintLayout bodyLayout,
      FrameLayout photoContainer, TextInputEditText descriptionInput, ConstraintLayout contentLayout,
      ViewStateDisplay stateDisplay, Button submitButton, NestedScrollView scrollView,
      TextInputEditText titleInput, TextView titleText, NaviIconToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.scrollView = scrollView;
    this.navigationButton = navigationButton;
    this.photoContainer = photoContainer;
    this.descriptionInput = descriptionInput;
    this.titleInput = titleInput;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.stateDisplay = stateDisplay;
    this.toolbar = toolbar;
  }

  @Nullable
  public Screen getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable Screen viewModel);

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, passing DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // With no parent and attach set to false, the root's layout attributes have no parent to
    // resolve against. The caller must add getRoot to a container itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, LayoutIds.toolbarForm, null, false, component);
  }
}
