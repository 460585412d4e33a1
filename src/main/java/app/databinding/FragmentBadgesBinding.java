/*
 * Declares the typed view references and the view-model slot for the badges fragment layout, and
 * inflates that layout into a concrete binding. Each view field is filled once by the constructor
 * from the views a subclass found in the inflated hierarchy. setViewModel is left to that
 * subclass, which keeps the value in mViewModel and refreshes the views.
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
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class FragmentBadgesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last model given to setViewModel. This class has no public getter for it, so callers
   * must keep their own reference.
   */
  @Bindable
  protected BadgesFragmentViewModel mViewModel;

  protected FragmentBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CyranoCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, SwipeRefreshLayout refreshLayout, NaviIconToolbar toolbar,
      RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable BadgesFragmentViewModel viewModel);

  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; this is the overload to call unless a
    // specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_badges. With attachToRoot false, root only supplies layout
    // parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentBadgesBinding>inflateInternal(inflater, R.layout.fragment_badges, root, attachToRoot, component);
  }
}
