/*
 * Abstract data binding for an insurance detail screen with a collapsing toolbar, a summary card,
 * several texts, an input field, and submit, confirm and close buttons, all held as final fields.
 * It keeps a Screen value as its view model, which a concrete subclass sets through the abstract
 * setViewModel. It inflates from the layout id held in LayoutIds2.insuranceDetailBase. No getter
 * for the model is declared, so the value can be reached only through the protected field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.TextInputField;

import app.dimens.LayoutIds2;
import app.injection.Screen;

public abstract class InsuranceDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextInputField inputField;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NaviIconToolbar navigationToolbar;

  /**
   * Typed as Screen rather than a view model class, and null until the setter runs.
   */
  @Bindable
  protected Screen mViewModel;

  /**
   * Stores the arguments in the order given; the subclass decides which layout view goes into each
   * parameter.
   */
  protected InsuranceDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button submitButton, CardView summaryCard, TextView titleText,
      TextView subtitleText, TextView amountText, ImageButton closeButton,
      CyranoCollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      FrameLayout overlayLayout, TextView statusText, TextInputField inputField,
      Button confirmButton, NaviIconToolbar navigationToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.submitButton = submitButton;
    this.summaryCard = summaryCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.closeButton = closeButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.statusText = statusText;
    this.inputField = inputField;
    this.confirmButton = confirmButton;
    this.navigationToolbar = navigationToolbar;
  }

  public abstract void setViewModel(@Nullable Screen viewModel);

  @NonNull
  public static InsuranceDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers that have none need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsuranceDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left unattached, so the caller must add the root
    // to its own container.
    return ViewDataBinding.<InsuranceDetailBaseBinding>inflateInternal(inflater, LayoutIds2.insuranceDetailBase, null, false, component);
  }
}
