/*
 * Gives typed access to a title text, a subtitle text and a DragToClickSwitch from
 * layout_push_notification_settings_item. It declares no bindable variables, so any content must
 * be set directly on these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.DragToClickSwitch;
import com.services.onlia.sense.R;

public abstract class LayoutPushNotificationSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final DragToClickSwitch toggle;

  @NonNull
  public final TextView subtitleText;

  protected LayoutPushNotificationSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, DragToClickSwitch toggle, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toggle = toggle;
    this.subtitleText = subtitleText;
  }

  /**
   * Passes DataBindingUtil's default component to the deprecated overload, which inflates through
   * ViewDataBinding.inflateInternal. root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutPushNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPushNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPushNotificationSettingsItemBinding>inflateInternal(inflater, R.layout.layout_push_notification_settings_item, root, attachToRoot, component);
  }
}
