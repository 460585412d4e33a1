/*
 * Gives typed access to every view of the fragment_dashboard layout, from the app bar and
 * collapsing toolbar through the swipe-refresh layout, scroll view and dashboard cards. It also
 * holds four bindable models: stats, challenge, trips and the dashboard view model. It is an
 * abstract ViewDataBinding, so callers obtain an instance through inflate, which inflates the
 * layout and has the data binding library build the concrete class. The view fields are final and
 * set once in the constructor. Model state enters only through the four abstract setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView;
import com.cyrano.sense.dashboard.components.scoregauge.view.ScoreGaugeView;
import com.cyrano.sense.dashboard.components.trivia.DashboardTriviaView;
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel;
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView;
import com.cyrano.sense.presentation.feature.dashboard.composable.BadgesEmptyView;
import com.cyrano.sense.presentation.feature.dashboard.composable.DashboardPromoView;
import com.cyrano.sense.presentation.feature.dashboard.composable.LatestTripsView;
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyCashbackProgressView;
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyChallengeView;
import com.cyrano.sense.presentation.feature.dashboard.composable.NewMonthBannerView;
import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;
import app.stats.CountersViewModel;
import app.di.providers.CashbackComponentViewModel;
import app.countdown.CountdownViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DashboardPromoView promoView;

  @NonNull
  public final DashboardBadgesComponentView badgesView;

  @NonNull
  public final BadgesEmptyView badgesEmptyView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final MonthlyCashbackProgressView cashbackProgress;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CyranoCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final NewMonthBannerView newMonthBanner;

  @NonNull
  public final LatestTripsView latestTrips;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MonthlyChallengeView challengeView;

  @NonNull
  public final ScoreGaugeView scoreGauge;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final AlertView alertView;

  @NonNull
  public final DashboardMonthStatView monthStatView;

  @NonNull
  public final DashboardTriviaView triviaView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ViewStateDisplay stateDisplay;

  @NonNull
  public final FrameLayout rootFrame;

  @Bindable
  protected CountersViewModel mStatsState;

  @Bindable
  protected DashboardFragmentViewModel mViewModel;

  @Bindable
  protected CashbackComponentViewModel mChallengeState;

  @Bindable
  protected CountdownViewModel mTripsState;

  /**
   * Stores each view handed over by the library. Order matters more than usual here: four
   * parameters are ImageView and two are ConstraintLayout, so swapping two of the same type still
   * compiles but wires the wrong view. super receives _localFieldCount, the number of observable
   * slots ViewDataBinding allocates for change tracking.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DashboardPromoView promoView, DashboardBadgesComponentView badgesView,
      BadgesEmptyView badgesEmptyView, ImageView avatarImage,
      MonthlyCashbackProgressView cashbackProgress, ImageView logoImage,
      CyranoCollapsingToolbarLayout collapsingToolbar, LinearLayout contentLayout,
      CoordinatorLayout coordinator, ImageView closeImage, ConstraintLayout constraintRoot,
      NewMonthBannerView newMonthBanner, LatestTripsView latestTrips, ConstraintLayout footerLayout,
      ImageView arrowImage, TextView titleText, MonthlyChallengeView challengeView,
      ScoreGaugeView scoreGauge, SwipeRefreshLayout refreshLayout, NaviIconToolbar toolbar,
      AlertView alertView, DashboardMonthStatView monthStatView, DashboardTriviaView triviaView,
      NestedScrollView scrollView, ViewStateDisplay stateDisplay, FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.promoView = promoView;
    this.badgesView = badgesView;
    this.badgesEmptyView = badgesEmptyView;
    this.avatarImage = avatarImage;
    this.cashbackProgress = cashbackProgress;
    this.logoImage = logoImage;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.closeImage = closeImage;
    this.constraintRoot = constraintRoot;
    this.newMonthBanner = newMonthBanner;
    this.latestTrips = latestTrips;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.challengeView = challengeView;
    this.scoreGauge = scoreGauge;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.alertView = alertView;
    this.monthStatView = monthStatView;
    this.triviaView = triviaView;
    this.scrollView = scrollView;
    this.stateDisplay = stateDisplay;
    this.rootFrame = rootFrame;
  }

  /**
   * Each setter is abstract, so how a model is stored and observed is decided by the concrete
   * subclass. All four parameters are annotated as nullable.
   */
  public abstract void setStatsState(@Nullable CountersViewModel statsState);

  public abstract void setChallengeState(@Nullable CashbackComponentViewModel challengeState);

  public abstract void setTripsState(@Nullable CountdownViewModel tripsState);

  public abstract void setViewModel(@Nullable DashboardFragmentViewModel viewModel);

  /**
   * Returns mViewModel as last stored. It returns null if no model has been set, since the field
   * starts at Java's default.
   */
  @Nullable
  public DashboardFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that passes DataBindingUtil.getDefaultComponent(), which is null unless a
   * default was set. root supplies layout params and becomes the parent only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_dashboard with ViewDataBinding.inflateInternal and passes component
   * on to binding adapters that need one. It is marked deprecated, so new code calls the
   * three-argument overload.
   */
  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }
}
