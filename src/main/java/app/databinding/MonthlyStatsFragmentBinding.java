/*
 * Declares the views of the fragment_monthly_stats layout and a bindable
 * MonthlyStatsFragmentViewModel, leaving the actual binding work to a concrete subclass. The
 * static inflate methods create an instance through ViewDataBinding.inflateInternal and cast the
 * result to this type. Callers then pass a model through setViewModel and reach views through the
 * public final fields, which are fixed once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView;
import com.cyrano.sense.dashboard.components.scoregauge.view.AnimatedRatingBarView;
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel;
import com.cyrano.sense.monthlystats.views.DrivingFactorsView;
import com.cyrano.sense.monthlystats.views.MonthlyStatsCommunityItemView;
import com.services.onlia.sense.R;

public abstract class MonthlyStatsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  /**
   * communityItemTop, communityItemMiddle and communityItemBottom share one view type, so code
   * filling them can treat the three alike.
   */
  @NonNull
  public final MonthlyStatsCommunityItemView communityItemTop;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MonthlyStatsCommunityItemView communityItemMiddle;

  @NonNull
  public final MonthlyStatsCommunityItemView communityItemBottom;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DrivingFactorsView drivingFactors;

  /**
   * Guideline and the barrier below are ConstraintLayout helpers that draw nothing and only
   * position their siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * A second RecyclerView next to recyclerView; each one needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimatedRatingBarView ratingBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final DashboardMonthStatView monthStatView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @Bindable
  protected MonthlyStatsFragmentViewModel viewModel;

  /**
   * Many parameters share a type, such as the TextViews and LinearLayouts. Swapping two of them in
   * the caller still compiles but puts the wrong view in each field, so the order here and in the
   * subclass must match.
   */
  protected MonthlyStatsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView scoreText, TextView dateText, AppBarLayout appBar,
      LinearLayout summaryContainer, RecyclerView recyclerView, TextView headerText,
      FrameLayout fragmentContainer, CyranoCollapsingToolbarLayout collapsingToolbar,
      MonthlyStatsCommunityItemView communityItemTop, ConstraintLayout cardLayout,
      MonthlyStatsCommunityItemView communityItemMiddle,
      MonthlyStatsCommunityItemView communityItemBottom, TextView emptyText, TextView footerText,
      CoordinatorLayout coordinator, DrivingFactorsView drivingFactors, Guideline guideline,
      ImageView icon, LinearLayout listContainer, RecyclerView secondRecyclerView,
      TextView subtitleText, Barrier barrier, ConstraintLayout statsLayout, TextView valueText,
      TextView labelText, NestedScrollView scrollView, AnimatedRatingBarView ratingBar,
      SwipeRefreshLayout refreshLayout, NaviIconToolbar toolbar, DashboardMonthStatView monthStatView,
      LinearLayout footerContainer, ViewStateDisplay stateDisplay) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scoreText = scoreText;
    this.dateText = dateText;
    this.appBar = appBar;
    this.summaryContainer = summaryContainer;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.fragmentContainer = fragmentContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.communityItemTop = communityItemTop;
    this.cardLayout = cardLayout;
    this.communityItemMiddle = communityItemMiddle;
    this.communityItemBottom = communityItemBottom;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.coordinator = coordinator;
    this.drivingFactors = drivingFactors;
    this.guideline = guideline;
    this.icon = icon;
    this.listContainer = listContainer;
    this.secondRecyclerView = secondRecyclerView;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
    this.statsLayout = statsLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.ratingBar = ratingBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.monthStatView = monthStatView;
    this.footerContainer = footerContainer;
    this.stateDisplay = stateDisplay;
  }

  /**
   * Implemented by the concrete subclass for this layout; it is the only setter declared for the
   * model.
   */
  public abstract void setViewModel(@Nullable MonthlyStatsFragmentViewModel viewModel);

  @NonNull
  public static MonthlyStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the three-argument form above, which supplies the default component
   * itself.
   */
  @Deprecated
  @NonNull
  public static MonthlyStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to root.
    // When false, root only supplies layout parameters.
    return (MonthlyStatsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monthly_stats, root, attachToRoot, component);
  }
}
