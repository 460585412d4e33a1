/*
 * Declares the views of the notifications inbox screen, from the app bar and collapsing toolbar
 * down to the swipe refresh container, the inbox list and an info view, plus one bindable view
 * model. setViewModel is abstract, so a subclass stores the model and binds it. The static inflate
 * methods create that subclass from the inbox layout. Each field is assigned once in the
 * constructor from views supplied by the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterInboxFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class NotificationsInboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final RecyclerView inboxList;

  @NonNull
  public final LightAdvanceInfoView advanceInfo;

  /**
   * Protected so the subclass can read it while binding; it stays null until setViewModel runs.
   */
  @Bindable
  protected NotificationCenterInboxFragmentViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected NotificationsInboxFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CyranoCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, SwipeRefreshLayout swipeRefresh, NaviIconToolbar toolbar,
      RecyclerView inboxList, LightAdvanceInfoView advanceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.inboxList = inboxList;
    this.advanceInfo = advanceInfo;
  }

  public abstract void setViewModel(
      @Nullable NotificationCenterInboxFragmentViewModel viewModel);

  @NonNull
  public static NotificationsInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsInboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the inbox layout, adding it to root only when attachToRoot is true, and returns the
    // binding as this type.
    return ViewDataBinding.<NotificationsInboxFragmentBinding>inflateInternal(inflater, R.layout.fragment_notifications_inbox, root, attachToRoot, component);
  }
}
