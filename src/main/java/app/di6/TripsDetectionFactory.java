/*
 * get resolves every provider in field order and passes the results, with the
 * TripsDetectionModule, to the static provideTripsDetection, which calls the module and throws
 * NullPointerException if it returns null. The module adds a DeviceServiceFactory of its own, so
 * the WelveLioManager receives ten collaborators. Provider fields, constructor and create
 * parameters, and the get call all follow the module method's parameter order; the module then
 * passes them to the manager in a different order.
 */
package app.di6;

import android.content.Context;

import com.cyrano.sense.managers.tripsdetection.WelveLioManager;
import app.listing.TripsRepository;
import app.permission.DataStore;
import settings.PreferencesStore;
import user.UserRepository;
import app.repository2.UserSettingsRepository;
import analytics.AnalyticsEventsTracker;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import logging.EventLogger;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for WelveLioManager, built from nine injected dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class TripsDetectionFactory implements Factory<WelveLioManager> {
  private final TripsDetectionModule module;

  /**
   * Context with ForApplication qualifier metadata, passed first to the manager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This is app.repository2.UserSettingsRepository, not the settings.UserSettingsRepository that
   * CoreModuleFactory injects; changing the import changes which binding is requested.
   */
  private final Provider<UserSettingsRepository> userDataRepositoryProvider;

  /**
   * The module passes this to the manager before the user settings repository, although here it
   * comes after it.
   */
  private final Provider<UserBackendManager> userBackendManagerProvider;

  /**
   * Reaches the module as the parameter named tabIndexFactory.
   */
  private final Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider;

  /**
   * Reaches the module as tripsList.
   */
  private final Provider<TripsRepository> tripsRepositoryProvider;

  /**
   * Reaches the module as promtsManager.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * DataStore from app.permission, passed last to the manager.
   */
  private final Provider<DataStore> dataStoreProvider;

  public TripsDetectionFactory(TripsDetectionModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserSettingsRepository> userDataRepositoryProvider,
      Provider<UserBackendManager> userBackendManagerProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<TripsRepository> tripsRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.userBackendManagerProvider = userBackendManagerProvider;
    this.analyticsEventsTrackerProvider = analyticsEventsTrackerProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WelveLioManager get() {
    // All providers are read on every call. Since nothing is cached here, repeated calls would
    // create separate managers, each with its own DeviceServiceFactory.
    return provideTripsDetection(module, contextProvider.get(), preferencesStoreProvider.get(), userRepositoryProvider.get(), userDataRepositoryProvider.get(), userBackendManagerProvider.get(), analyticsEventsTrackerProvider.get(), tripsRepositoryProvider.get(), eventLoggerProvider.get(), dataStoreProvider.get());
  }

  public static TripsDetectionFactory create(TripsDetectionModule module,
      Provider<Context> contextProvider, Provider<PreferencesStore> preferencesStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserSettingsRepository> userDataRepositoryProvider,
      Provider<UserBackendManager> userBackendManagerProvider,
      Provider<AnalyticsEventsTracker> analyticsEventsTrackerProvider,
      Provider<TripsRepository> tripsRepositoryProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DataStore> dataStoreProvider) {
    return new TripsDetectionFactory(module, contextProvider, preferencesStoreProvider, userRepositoryProvider, userDataRepositoryProvider, userBackendManagerProvider, analyticsEventsTrackerProvider, tripsRepositoryProvider, eventLoggerProvider, dataStoreProvider);
  }

  public static WelveLioManager provideTripsDetection(TripsDetectionModule instance,
      Context context, PreferencesStore preferencesStore, UserRepository userRepository,
      UserSettingsRepository dataRepository, UserBackendManager userBackendManager,
      AnalyticsEventsTracker tabIndexFactory, TripsRepository tripsList, EventLogger promtsManager,
      DataStore dataStore) {
    // Arguments go to the module in its own parameter order, with userBackendManager after
    // dataRepository; the module reorders them for the WelveLioManager constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideTripsDetection(context, preferencesStore, userRepository, dataRepository, userBackendManager, tabIndexFactory, tripsList, promtsManager, dataStore));
  }
}
