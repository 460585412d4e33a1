/*
 * Gives the rewards screen its typed view references, from the app bar, collapsing toolbar and
 * header images down to the swipe-to-refresh list and overlay container, plus a bindable
 * RewardsFragmentViewModel. A concrete subclass implements setViewModel to store and bind the
 * model, and getViewModel reads back the stored field. inflate resolves the rewards fragment
 * layout and returns the binding for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class RewardsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final CyranoCollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Written through setViewModel and read through getViewModel; it stays null until a model is
   * set, so callers of getViewModel must handle null.
   */
  @Bindable
  protected RewardsFragmentViewModel viewModel;

  /**
   * Each view reference is assigned once here and never reassigned, since the fields are final;
   * the local field count sizes the superclass table of observed fields.
   */
  protected RewardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView headerImage, CyranoCollapsingToolbarLayout toolbarLayout,
      CoordinatorLayout coordinator, ImageView avatar, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, NaviIconToolbar toolbar, FrameLayout container,
      ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerImage = headerImage;
    this.toolbarLayout = toolbarLayout;
    this.coordinator = coordinator;
    this.avatar = avatar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.container = container;
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public static RewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the four-argument form is for callers that
    // supply their own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsFragmentBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable RewardsFragmentViewModel viewModel);

  @Nullable
  public RewardsFragmentViewModel getViewModel() {
    return viewModel;
  }
}
