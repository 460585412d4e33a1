/*
 * Abstract data-binding base for a policy summary layout. It holds six required views and a
 * bindable AutoInsurancePolicy, and leaves setPolicy to a concrete subclass. Both inflate methods
 * end in inflateInternal on layout_auto_insurance_policy_connect, which returns the binding for
 * that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy;
import com.services.onlia.sense.R;


public abstract class PolicySummaryBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView policyNumberText;

  @NonNull
  public final TextView policyTypeText;

  @NonNull
  public final TextView premiumText;

  /**
   * The field is protected so a subclass's setPolicy can store the policy. getPolicy returns null
   * until a policy is set, because the constructor never assigns it.
   */
  @Bindable
  protected AutoInsurancePolicy policy;

  /**
   * The parameter order differs from the field declaration order, so a subclass must pass views in
   * this exact order. Swapping two TextViews would still compile but would bind the wrong views.
   */
  protected PolicySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView statusIcon, TextView policyNumberText,
      TextView policyTypeText, TextView premiumText, TextView expiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.statusIcon = statusIcon;
    this.policyNumberText = policyNumberText;
    this.policyTypeText = policyTypeText;
    this.premiumText = premiumText;
    this.expiryText = expiryText;
  }

  @Nullable
  public AutoInsurancePolicy getPolicy() {
    return policy;
  }

  public abstract void setPolicy(@Nullable AutoInsurancePolicy policy);

  @NonNull
  public static PolicySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which is null unless one has been set there.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PolicySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PolicySummaryBinding>inflateInternal(inflater, R.layout.layout_auto_insurance_policy_connect, parent, attachToParent, component);
  }
}
