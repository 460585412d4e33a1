/*
 * Declares the views of a wallet screen, such as an alert view, a swipeable list, balance and
 * cards sections and a toolbar, plus one bindable wallet view model. A subclass implements
 * setViewModel to store and bind the model, and getViewModel reads back the last stored value. The
 * static inflate methods build that subclass from the wallet layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.rewards.viewmodels.WalletFragmentViewModel;
import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;

public abstract class WalletFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlertView alertView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel.
   */
  @Bindable
  protected WalletFragmentViewModel viewModel;

  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertView alertView, RecyclerView recyclerView, LinearLayout balanceLayout,
      LinearLayout cardsLayout, SwipeRefreshLayout swipeRefreshLayout, NaviIconToolbar toolbar,
      TextView titleView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.recyclerView = recyclerView;
    this.balanceLayout = balanceLayout;
    this.cardsLayout = cardsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable WalletFragmentViewModel viewModel);

  @Nullable
  public WalletFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the wallet layout, adding it to root only when attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }
}
