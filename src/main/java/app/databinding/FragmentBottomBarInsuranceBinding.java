/*
 * Wraps the bottom-bar insurance layout, which exposes a single image view and no bindable
 * variables, so the binding only gives typed access to that icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public abstract class FragmentBottomBarInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView insuranceIcon;

  protected FragmentBottomBarInsuranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView insuranceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.insuranceIcon = insuranceIcon;
  }

  @NonNull
  public static FragmentBottomBarInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload below with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomBarInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is R.layout.item_bottom_bar_insurance; with attachToRoot false the
    // caller adds the returned root view.
    return ViewDataBinding.<FragmentBottomBarInsuranceBinding>inflateInternal(inflater, R.layout.item_bottom_bar_insurance, root, attachToRoot, component);
  }
}
