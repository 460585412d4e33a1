/*
 * Declares the views of a settings screen, including an avatar, a drag-to-click switch and a
 * toggle view, along with three bindable models: a user profile model, an online settings model
 * and a toggle model. Each model has an abstract setter that a subclass implements to store and
 * bind it. The static inflate methods build that subclass from the settings layout. Every view
 * field is set once in the constructor and is marked non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.injection.factories.SettingsViewModel;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.customview.WelveLioToggleView;
import com.cyrano.sense.presentation.feature.profile.settings.common.WelveLioToggleViewModel;
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel;
import com.cyrano.sense.views.DragToClickSwitch;
import com.cyrano.sense.views.list.ListItemView;
import com.services.onlia.sense.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ListItemView listItem;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DragToClickSwitch dragSwitch;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WelveLioToggleView welveLioToggle;

  /**
   * The three models are separate fields, so a subclass may bind any one of them while the others
   * are still null.
   */
  @Bindable
  protected SettingsViewModel userProfile;

  @Bindable
  protected OnlineSettingsViewModel settingsViewModel;

  @Bindable
  protected WelveLioToggleViewModel welveLioViewModel;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ListItemView listItem, LinearLayout sectionLayout, ScrollView scrollView,
      DragToClickSwitch dragSwitch, LinearLayout footerLayout, NaviIconToolbar toolbar,
      TextView titleView, WelveLioToggleView welveLioToggle) {
    // The base class receives the component, root view and observable slot count before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.listItem = listItem;
    this.sectionLayout = sectionLayout;
    this.scrollView = scrollView;
    this.dragSwitch = dragSwitch;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.welveLioToggle = welveLioToggle;
  }

  public abstract void setUserProfile(@Nullable SettingsViewModel userProfile);

  public abstract void setSettingsViewModel(
      @Nullable OnlineSettingsViewModel settingsViewModel);

  public abstract void setWelveLioViewModel(
      @Nullable WelveLioToggleViewModel welveLioViewModel);

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the settings layout, adding it to root only when attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
}
