/*
 * Declares the refresh layout, toolbar and list of the monthly stats month selector layout, a
 * bindable view model slot, and factories that inflate the layout through the data binding
 * runtime. Callers inflate first and then hand a view model to setViewModel. That method is
 * abstract, so the concrete subclass created by inflateInternal decides how the value reaches
 * mViewModel and the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorFragmentViewModel;
import com.services.onlia.sense.R;

public abstract class FragmentMonthlyStatsMonthsSelectorBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final RecyclerView monthsList;

  @Bindable
  protected MonthlyStatsMonthSelectorFragmentViewModel mViewModel;

  protected FragmentMonthlyStatsMonthsSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout refreshLayout, NaviIconToolbar toolbar,
      RecyclerView monthsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.monthsList = monthsList;
  }

  public abstract void setViewModel(
      @Nullable MonthlyStatsMonthSelectorFragmentViewModel viewModel);

  @NonNull
  public static FragmentMonthlyStatsMonthsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload, so both
    // paths reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMonthlyStatsMonthsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<FragmentMonthlyStatsMonthsSelectorBinding>inflateInternal(inflater, R.layout.fragment_monthly_stats_months_selector, root, attachToRoot, bindingComponent);
  }
}
