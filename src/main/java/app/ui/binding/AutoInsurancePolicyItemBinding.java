/*
 * Abstract data binding for a card that shows a vehicle image, a vehicle text and an action button
 * for one auto insurance policy. The static inflate methods build a concrete binding from the card
 * layout through ViewDataBinding. The subclass supplies setAutoInsurancePolicy, and
 * getAutoInsurancePolicy reads back the protected field that the setter is meant to fill.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy;
import com.services.onlia.sense.R;


public abstract class AutoInsurancePolicyItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final Button actionButton;

  /**
   * Holds the last policy given to the setter and stays null until one is set; the concrete
   * binding reads it when it writes the texts.
   */
  @Bindable
  protected AutoInsurancePolicy mAutoInsurancePolicy;

  protected AutoInsurancePolicyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ImageView vehicleImage, TextView vehicleText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.vehicleImage = vehicleImage;
    this.vehicleText = vehicleText;
    this.actionButton = actionButton;
  }

  public abstract void setAutoInsurancePolicy(@Nullable AutoInsurancePolicy autoInsurancePolicy);

  @Nullable
  public AutoInsurancePolicy getAutoInsurancePolicy() {
    return mAutoInsurancePolicy;
  }

  /**
   * Passes the default binding component, so callers that have not installed one need not supply
   * it.
   */
  @NonNull
  public static AutoInsurancePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoInsurancePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout and binds its views in one step; the component argument is handed
    // on to the binding's constructor.
    return ViewDataBinding.<AutoInsurancePolicyItemBinding>inflateInternal(inflater, R.layout.layout_auto_vehicle_involved_view, root, attachToRoot, component);
  }
}
