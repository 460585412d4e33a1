/*
 * Abstract data binding for the insurance billing screen. It exposes the screen's views as final
 * fields: the toolbar parts, a content flipper, the invoice, payment and direct-pay sections, a
 * progress bar and a state display. It also holds an InsuranceBillingViewModel for the layout's
 * expressions. A concrete subclass is created through the inflate methods and implements
 * setViewModel, and getViewModel returns the field that setter is meant to fill. The layout is
 * inflated without a parent, so the caller places the returned root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.cyrano.insurance.view.compose.component.InsuranceBilingDirectPayLayout;
import com.cyrano.insurance.view.customview.FullScreenInfoTooltipView;
import com.cyrano.insurance.view.customview.InsuranceBillInvoiceLayout;
import com.cyrano.insurance.view.customview.InsuranceBillingPaymentInfoView;

import app.billing.InsuranceBillingViewModel;
import com.services.onlia.sense.R;

public abstract class InsuranceBillingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final FullScreenInfoTooltipView tooltipView;

  @NonNull
  public final InsuranceBillInvoiceLayout invoiceLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final InsuranceBillingPaymentInfoView paymentInfoView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final InsuranceBilingDirectPayLayout directPayLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout billingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NaviIconToolbar navigationToolbar;

  /**
   * Stays null until a view model is set, and is read back unchanged by getViewModel.
   */
  @Bindable
  protected InsuranceBillingViewModel mViewModel;

  /**
   * Each view argument must be the matching view from the inflated layout. The fields are final,
   * so they stay fixed for the life of the binding, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected InsuranceBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ViewFlipper contentFlipper, FullScreenInfoTooltipView tooltipView,
      InsuranceBillInvoiceLayout invoiceLayout, TextView titleText,
      InsuranceBillingPaymentInfoView paymentInfoView, TextView amountText,
      ViewStateDisplay stateDisplay, CyranoCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, ImageView logoImage, TextView noteText,
      InsuranceBilingDirectPayLayout directPayLayout, ImageView arrowImage,
      ConstraintLayout billingContainer, ProgressBar progressBar, NestedScrollView scrollView,
      NaviIconToolbar navigationToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentFlipper = contentFlipper;
    this.tooltipView = tooltipView;
    this.invoiceLayout = invoiceLayout;
    this.titleText = titleText;
    this.paymentInfoView = paymentInfoView;
    this.amountText = amountText;
    this.stateDisplay = stateDisplay;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.logoImage = logoImage;
    this.noteText = noteText;
    this.directPayLayout = directPayLayout;
    this.arrowImage = arrowImage;
    this.billingContainer = billingContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.navigationToolbar = navigationToolbar;
  }

  /**
   * Implemented by the concrete binding; the parameter is nullable, so null is an accepted value.
   */
  public abstract void setViewModel(@Nullable InsuranceBillingViewModel viewModel);

  @Nullable
  public InsuranceBillingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InsuranceBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null when none has been installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsuranceBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<InsuranceBillingBinding>inflateInternal(inflater, R.layout.fragment_insurance_billing, null, false, component);
  }
}
