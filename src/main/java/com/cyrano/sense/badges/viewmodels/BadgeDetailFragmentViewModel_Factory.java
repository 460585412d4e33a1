/*
 * Builds BadgeDetailFragmentViewModel instances for Dagger. The constructor only stores the two
 * providers. Each get() call resolves both providers and hands the results to newInstance, which
 * calls the view model constructor. Nothing is cached, so every get() returns a new view model.
 */
package com.cyrano.sense.badges.viewmodels;

import analytics.AnalyticsEventsTracker;
import app.provider.Provider;
import badges.BadgesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BadgeDetailFragmentViewModel_Factory implements Factory<BadgeDetailFragmentViewModel> {
  private final Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  private final Provider<BadgesManager> badgesRepositoryProvider;

  // Only stores the providers, so constructing the factory never creates an analytics tracker or a
  // badges manager.
  public BadgeDetailFragmentViewModel_Factory(
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<BadgesManager> badgesRepositoryProvider) {
    this.analyticsEventsTrackerProvider = analyticsEventsTrackerProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
  }

  @Override
  public BadgeDetailFragmentViewModel get() {
    // Both providers are queried on every call, in constructor-parameter order. Whether they hand
    // back shared or fresh objects depends on their own bindings.
    return newInstance(analyticsEventsTrackerProvider.get(), badgesRepositoryProvider.get());
  }

  public static BadgeDetailFragmentViewModel_Factory create(
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<BadgesManager> badgesRepositoryProvider) {
    return new BadgeDetailFragmentViewModel_Factory(analyticsEventsTrackerProvider, badgesRepositoryProvider);
  }

  // Builds the view model from dependencies that are already resolved, without going through any
  // provider. get() also builds through here.
  public static BadgeDetailFragmentViewModel newInstance(AnalyticsEventsTracker analyticsEventsTracker,
      BadgesManager badgesRepository) {
    return new BadgeDetailFragmentViewModel(analyticsEventsTracker, badgesRepository);
  }
}
