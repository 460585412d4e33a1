/*
 * Abstract binding that holds one AlertView from its layout, plus a bindable
 * ClickableItemViewModel slot that a concrete subclass fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.ClickableItemViewModel;

import com.cyrano.sense.views.AlertView;

public abstract class AlertBinding extends ViewDataBinding {
  @NonNull
  public final AlertView alertView;

  @Bindable
  protected ClickableItemViewModel viewModel;

  protected AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertView alertView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
  }
}
