/*
 * Gives typed access to the views of the fragment_notifications_detail layout, among them a title,
 * a date, an icon, a WebView, a scroll view and a ViewStateDisplay, plus one bindable view-model
 * slot. As an abstract ViewDataBinding it is created through inflate, and the model reaches the
 * views only through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class FragmentNotificationsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final WebView webView;

  /**
   * Unlike the dashboard binding, this slot has no m prefix and no public getter, so only this
   * package and subclasses can read the model back.
   */
  @Bindable
  protected NotificationCenterDetailFragmentViewModel viewModel;

  /**
   * Hands the component, root and slot count to ViewDataBinding, then stores the nine views passed
   * in.
   */
  protected FragmentNotificationsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ConstraintLayout rootLayout,
      CoordinatorLayout coordinator, ImageView iconImage, TextView dateText, NaviIconToolbar toolbar,
      ScrollView scrollView, ViewStateDisplay stateDisplay, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.coordinator = coordinator;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.stateDisplay = stateDisplay;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable NotificationCenterDetailFragmentViewModel viewModel);

  /**
   * Passes DataBindingUtil's default component, which may be null, to the deprecated overload that
   * inflates R.layout.fragment_notifications_detail.
   */
  @NonNull
  public static FragmentNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsDetailBinding>inflateInternal(inflater, R.layout.fragment_notifications_detail, root, attachToRoot, component);
  }
}
