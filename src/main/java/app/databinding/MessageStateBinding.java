/*
 * Abstract binding with one message TextView and a protected bindable ActionVisibilityViewModel
 * slot; it declares no setter, getter or inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.ActionVisibilityViewModel;

public abstract class MessageStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @Bindable
  protected ActionVisibilityViewModel stateViewModel;

  protected MessageStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
