/*
 * Declares the views and the bindable model shared by bindings of a summary list row: an icon and
 * two text views captured once at construction, plus a BindingModel field that subclasses fill and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listitem.BindingModel;

public abstract class ListItemSummaryBinding extends ViewDataBinding {
  @Bindable
  protected BindingModel mModel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected ListItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView subtitleText, TextView titleText) {
    // _localFieldCount tells the base class how many observed fields the concrete subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
