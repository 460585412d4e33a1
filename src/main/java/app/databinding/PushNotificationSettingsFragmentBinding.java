/*
 * Base binding for the push notification settings layout. The static inflate methods inflate
 * R.layout.fragment_settings_push_notifications. The protected constructor stores the coordinator
 * layout, toolbar, icon, title and footer texts, and three PushNotificationSettingsItemView rows
 * for email, SMS and push. Two independent bindable view models, an OnlineSettingsViewModel and a
 * PushNotificationSettingsFragmentViewModel, each have an abstract setter and a getter. A caller
 * may set either one without the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.customview.PushNotificationSettingsItemView;
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel;
import com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class PushNotificationSettingsFragmentBinding extends ViewDataBinding {
    @NonNull
  public final CoordinatorLayout coordinatorLayout;
    @NonNull
  public final NaviIconToolbar toolbar;
    @NonNull
  public final ImageView iconImage;
    @NonNull
  public final TextView footerText;
    @NonNull
  public final TextView titleText;
    @NonNull
  public final PushNotificationSettingsItemView smsItem;
    @NonNull
  public final PushNotificationSettingsItemView pushItem;
    /**
     * Protected so the concrete binding can assign it in setOnlineViewModel; it is null until
     * then.
     */
    @Bindable
  protected OnlineSettingsViewModel mOnlineViewModel;
    @NonNull
  public final PushNotificationSettingsItemView emailItem;
    /**
     * Kept apart from mOnlineViewModel; each has its own setter and getter.
     */
    @Bindable
  protected PushNotificationSettingsFragmentViewModel mPushViewModel;
  
  @NonNull
  @Deprecated
  public static PushNotificationSettingsFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // Inflates with the given parent and attach flag; the component argument is passed through
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_push_notifications, root, attachToRoot, __bindingComponent);
  }
  @NonNull
  public static PushNotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, using the default component from DataBindingUtil.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  protected PushNotificationSettingsFragmentBinding(Object __bindingComponent, View root,int localFieldCount
      , CoordinatorLayout coordinatorLayout
      , PushNotificationSettingsItemView emailItem
      , PushNotificationSettingsItemView smsItem
      , PushNotificationSettingsItemView pushItem
      , NaviIconToolbar toolbar
      , TextView titleText
      , ImageView iconImage
      , TextView footerText
       ) {
    // The three item rows are passed as email, SMS and push, in that order, after the coordinator
    // layout.
    super(__bindingComponent, root, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.smsItem = smsItem;
    this.pushItem = pushItem;
    this.emailItem = emailItem;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.titleText = titleText;
  }
  /**
   * Accepts null, so a caller can clear the online settings model.
   */
  public abstract void setOnlineViewModel(@Nullable OnlineSettingsViewModel onlineViewModel);

  @Nullable
  public OnlineSettingsViewModel getOnlineViewModel() {
    // Returns the stored field directly; null until a model is set.
    return mOnlineViewModel;
  }

  /**
   * Accepts null, so a caller can clear the push settings model.
   */
  public abstract void setPushViewModel(@Nullable PushNotificationSettingsFragmentViewModel pushViewModel);

  @Nullable
  public PushNotificationSettingsFragmentViewModel getPushViewModel() {
    // Returns the stored field directly; null until a model is set.
    return mPushViewModel;
  }
}
