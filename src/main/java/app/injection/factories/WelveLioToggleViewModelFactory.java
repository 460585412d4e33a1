/*
 * Dagger factory that creates a WelveLioToggleViewModel. The constructor and create only store six
 * providers; get() pulls one value from each and calls newInstance, which forwards them in the
 * same order to the view model constructor. Besides the pairs named in the class comment,
 * networkClientProvider yields the EventLogger that newInstance receives as startupRepository.
 */
package app.injection.factories;

import settings.PreferencesStore;
import app.provider.Provider;
import app.welvelio.WelveLioControl;
import app.viewmodel.SnackbarViewModel;

import analytics.AnalyticsEventsTracker;

import com.cyrano.sense.presentation.feature.profile.settings.common.WelveLioToggleViewModel;

import connectivity.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import logging.EventLogger;

/**
 * Builds a WelveLioToggleViewModel from six providers. Names mislead: welveLioProvider
 * yields a ConnectivityMonitor and settingsRepositoryProvider a WelveLioControl, so wire by
 * type.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WelveLioToggleViewModelFactory implements Factory<WelveLioToggleViewModel> {
  private final Provider<WelveLioControl> settingsRepositoryProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<AnalyticsEventsTracker> analyticsTrackerProvider;

  /**
   * Supplies the EventLogger that becomes the view model's fourth constructor argument.
   */
  private final Provider<EventLogger> networkClientProvider;

  private final Provider<SnackbarViewModel> snackbarViewModelProvider;

  /**
   * Its value goes last in both get() and newInstance, as the final view model argument.
   */
  private final Provider<ConnectivityMonitor> welveLioProvider;

  public WelveLioToggleViewModelFactory(
      Provider<WelveLioControl> settingsRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider,
      Provider<EventLogger> networkClientProvider,
      Provider<SnackbarViewModel> snackbarViewModelProvider,
      Provider<ConnectivityMonitor> welveLioProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.networkClientProvider = networkClientProvider;
    this.snackbarViewModelProvider = snackbarViewModelProvider;
    this.welveLioProvider = welveLioProvider;
  }

  @Override
  public WelveLioToggleViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in field declaration order; a
    // provider that throws stops creation before the view model is built, and each call that
    // succeeds returns a new view model.
    return newInstance(settingsRepositoryProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get(), networkClientProvider.get(), snackbarViewModelProvider.get(), welveLioProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameters; it checks nothing, so a null provider
   * only fails with a NullPointerException once get() calls it.
   */
  public static WelveLioToggleViewModelFactory create(
      Provider<WelveLioControl> settingsRepositoryProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<AnalyticsEventsTracker> analyticsTrackerProvider,
      Provider<EventLogger> networkClientProvider,
      Provider<SnackbarViewModel> snackbarViewModelProvider,
      Provider<ConnectivityMonitor> welveLioProvider) {
    return new WelveLioToggleViewModelFactory(settingsRepositoryProvider, preferencesProvider, analyticsTrackerProvider, networkClientProvider, snackbarViewModelProvider, welveLioProvider);
  }

  /**
   * Constructs the view model from already built dependencies, skipping the providers;
   * welveLio is a ConnectivityMonitor despite its name.
   */
  public static WelveLioToggleViewModel newInstance(WelveLioControl settingsRepository,
      PreferencesStore preferencesStore, AnalyticsEventsTracker analyticsTracker,
      EventLogger startupRepository, SnackbarViewModel snackbarViewModel,
      ConnectivityMonitor welveLio) {
    // Passes its six parameters on unchanged and in the order received, so the parameter order
    // here must stay in step with the view model constructor.
    return new WelveLioToggleViewModel(settingsRepository, preferencesStore, analyticsTracker, startupRepository, snackbarViewModel, welveLio);
  }
}
