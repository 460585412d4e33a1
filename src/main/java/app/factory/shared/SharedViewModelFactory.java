/*
 * Builds HomeViewModel instances from five providers: a router, a dashboard repository, a rewards
 * source, a badges manager and an analytics tracker. get() reads each provider in turn and passes
 * the values to newInstance, which calls the HomeViewModel constructor. create is a static
 * alternative to the constructor. Each get() produces a fresh view model.
 */
package app.factory.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.singleton.Router;
import app.dashboard.DashboardRepository;
import app.rewards2.RewardsSource;
import badges.BadgesManager;
import analytics.AnalyticsEventsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<RewardsSource> rewardsSourceProvider;

  private final Provider<BadgesManager> badgesManagerProvider;

  private final Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  public SharedViewModelFactory(Provider<Router> routerProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider) {
    this.routerProvider = routerProvider;
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.rewardsSourceProvider = rewardsSourceProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.analyticsEventsTrackerProvider = analyticsEventsTrackerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Values are drawn in constructor parameter order; a provider that throws aborts the call
    // before any view model is built.
    return newInstance(routerProvider.get(), dashboardRepositoryProvider.get(), rewardsSourceProvider.get(), badgesManagerProvider.get(), analyticsEventsTrackerProvider.get());
  }

  public static SharedViewModelFactory create(Provider<Router> routerProvider,
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<RewardsSource> rewardsSourceProvider,
      Provider<BadgesManager> badgesManagerProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider) {
    return new SharedViewModelFactory(routerProvider, dashboardRepositoryProvider, rewardsSourceProvider, badgesManagerProvider, analyticsEventsTrackerProvider);
  }

  /**
   * Forwards already resolved dependencies unchanged, so code that holds them can build a
   * HomeViewModel without providers.
   */
  public static HomeViewModel newInstance(Router router, DashboardRepository dashboardRepository,
      RewardsSource rewardsSource, BadgesManager badgesManager,
      AnalyticsEventsTracker analyticsEventsTracker) {
    return new HomeViewModel(router, dashboardRepository, rewardsSource, badgesManager, analyticsEventsTracker);
  }
}
