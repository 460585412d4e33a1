/*
 * Provides a TripShareViewModel for Dagger, built from the single AnalyticsEventsTracker held in
 * the storageProvider field. get() reads that provider and forwards the value to
 * proxyProvidePreferences, which calls the constructor.
 */
package app.di.viewmodel;

import analytics.AnalyticsEventsTracker;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<TripShareViewModel> {
  private final Provider<AnalyticsEventsTracker> storageProvider;

  public PreferencesFactory(Provider<AnalyticsEventsTracker> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public TripShareViewModel get() {
    // Builds a new TripShareViewModel on each call, using whatever tracker the provider returns at
    // that time.
    return proxyProvidePreferences(storageProvider.get());
  }

  public static PreferencesFactory create(Provider<AnalyticsEventsTracker> storageProvider) {
    return new PreferencesFactory(storageProvider);
  }

  public static TripShareViewModel proxyProvidePreferences(
      AnalyticsEventsTracker storageProvider) {
    return new TripShareViewModel(storageProvider);
  }
}
