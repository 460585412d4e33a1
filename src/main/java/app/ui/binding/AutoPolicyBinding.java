/*
 * Declares the abstract data binding for the auto insurance policy view: a button, an icon and a
 * status text, plus a bindable AutoInsurancePolicy. Subclasses supply the views and implement
 * setPolicy, and the inflate overloads inflate R.layout.layout_auto_insurance_policy_view under an
 * optional parent.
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


public abstract class AutoPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the bound policy read by getPolicy; a setPolicy implementation must store its argument
   * here.
   */
  @Bindable
  protected AutoInsurancePolicy mPolicy;

  protected AutoPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView icon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.statusText = statusText;
  }

  public abstract void setPolicy(@Nullable AutoInsurancePolicy policy);

  @Nullable
  public AutoInsurancePolicy getPolicy() {
    return mPolicy;
  }

  @NonNull
  public static AutoPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to the given parent; otherwise the
    // parent is used only as context for inflation.
    return ViewDataBinding.<AutoPolicyBinding>inflateInternal(inflater, R.layout.layout_auto_insurance_policy_view, root, attachToRoot, component);
  }
}
