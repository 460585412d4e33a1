/*
 * Abstract binding holding three TextViews and an ImageView from its layout, plus a bindable
 * ProfileItemViewModel slot for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ProfileItemViewModel;

public abstract class FactorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected ProfileItemViewModel viewModel;

  protected FactorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView valueText, TextView subtitleText) {
    // The views are stored exactly as the subclass passes them, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }
}
