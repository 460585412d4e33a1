/*
 * Holds typed references to the views of the cashback donation success dialog layout, plus a
 * bindable view model slot whose binding logic is left to a subclass that implements setViewModel.
 * Callers get an instance through inflate, which inflates the dialog layout resource and returns
 * the binding wired to its views. The constructor only stores the views the subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class CashbackDonationSuccessDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Written only through the abstract setViewModel; no getter is declared here, so subclasses read
   * this field directly when they bind.
   */
  @Bindable
  protected CashbackDonationFragmentViewModel viewModel;

  protected CashbackDonationSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, ConstraintLayout rootLayout, TextView titleText,
      ViewAnimator animator, ScrollView scrollView, ViewStateDisplay stateDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.animator = animator;
    this.scrollView = scrollView;
    this.stateDisplay = stateDisplay;
  }

  /**
   * Supplies the process-wide default binding component, so callers without a custom component get
   * the same result as the four-argument form.
   */
  @NonNull
  public static CashbackDonationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to inflateInternal together with the dialog layout
   * id.
   */
  @NonNull
  @Deprecated
  public static CashbackDonationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CashbackDonationSuccessDialogBinding>inflateInternal(inflater, R.layout.fragment_cashback_donation_success_dialog, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable CashbackDonationFragmentViewModel viewModel);
}
