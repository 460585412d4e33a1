/*
 * Dagger factory for AllowBackgroundLocationFragmentViewModel, whose one dependency is an
 * analytics tracker. get() resolves the tracker provider each time it is called and passes the
 * result to newInstance, so every call builds a fresh view model. create and the constructor both
 * just store the provider.
 */
package app.di.viewmodel2;

import analytics.AnalyticsEventsTracker;

import com.cyrano.sense.dashboard.appsetup.viewmodels.AllowBackgroundLocationFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllowBackgroundLocationViewModelFactory implements Factory<AllowBackgroundLocationFragmentViewModel> {
  private final Provider<AnalyticsEventsTracker> analyticsTrackerProvider;

  public AllowBackgroundLocationViewModelFactory(
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AllowBackgroundLocationFragmentViewModel get() {
    // The tracker is fetched here at call time, not when the factory is created.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AllowBackgroundLocationViewModelFactory create(
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider) {
    return new AllowBackgroundLocationViewModelFactory(analyticsTrackerProvider);
  }

  public static AllowBackgroundLocationFragmentViewModel newInstance(
      AnalyticsEventsTracker analyticsTracker) {
    return new AllowBackgroundLocationFragmentViewModel(analyticsTracker);
  }
}
