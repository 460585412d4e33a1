/*
 * Declares the data-binding holder for R.layout.layout_property_insurance_policy_view: a status
 * text, an icon, an action button and one bindable PropertyInsurancePolicy. setPolicy is abstract
 * and getPolicy only returns the stored field, so it reads null until a subclass stores a value.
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


import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy;
import com.services.onlia.sense.R;

public abstract class PolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected PropertyInsurancePolicy mPolicy;

  protected PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, ImageView iconImage, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  public abstract void setPolicy(@Nullable PropertyInsurancePolicy policy);

  @Nullable
  public PropertyInsurancePolicy getPolicy() {
    return mPolicy;
  }

  @NonNull
  public static PolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library's inflation, which attaches the view only
    // when attachToRoot is true. The cast assumes the library returns a PolicyBinding for this
    // layout.
    return (PolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_property_insurance_policy_view, root, attachToRoot, component);
  }
}
