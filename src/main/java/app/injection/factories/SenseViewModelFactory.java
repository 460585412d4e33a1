/*
 * Dagger factory that builds a SettingsViewModel from six providers. The constructor and create
 * only store the providers; get() pulls one value from each and hands them to newInstance, which
 * passes them by position to the view model constructor. Several provider and parameter names do
 * not match their types, so wiring must follow the declared types, not the names.
 */
package app.injection.factories;

import app.insurance2.InsuranceConnectStatusLoader;
import app.insurance2.InsuranceRemoveUseCase;
import app.glide.NightModeController;
import settings.PreferencesStore;
import app.provider.Provider;

import data.settings.WelveLioFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import logging.EventLogger;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SenseViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<PreferencesStore> preferencesProvider;

  /**
   * Supplies an EventLogger despite its name; that value becomes the view model's second
   * constructor argument.
   */
  private final Provider<EventLogger> networkClientProvider;

  /**
   * Like the field above, this and the three below are misnamed: they yield a NightModeController,
   * an InsuranceConnectStatusLoader, an InsuranceRemoveUseCase and a WelveLioFetcher.
   */
  private final Provider<NightModeController> repositoryProvider;

  private final Provider<InsuranceConnectStatusLoader> sessionProvider;

  private final Provider<InsuranceRemoveUseCase> tripStoreProvider;

  private final Provider<WelveLioFetcher> dispatcherProvider;

  public SenseViewModelFactory(Provider<PreferencesStore> preferencesProvider,
      Provider<EventLogger> networkClientProvider, Provider<NightModeController> repositoryProvider,
      Provider<InsuranceConnectStatusLoader> sessionProvider,
      Provider<InsuranceRemoveUseCase> tripStoreProvider,
      Provider<WelveLioFetcher> dispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkClientProvider = networkClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.tripStoreProvider = tripStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order on
    // every call, and each call builds a new view model.
    return newInstance(preferencesProvider.get(), networkClientProvider.get(),
        repositoryProvider.get(), sessionProvider.get(), tripStoreProvider.get(),
        dispatcherProvider.get());
  }

  public static SenseViewModelFactory create(Provider<PreferencesStore> preferencesProvider,
      Provider<EventLogger> networkClientProvider, Provider<NightModeController> repositoryProvider,
      Provider<InsuranceConnectStatusLoader> sessionProvider,
      Provider<InsuranceRemoveUseCase> tripStoreProvider,
      Provider<WelveLioFetcher> dispatcherProvider) {
    return new SenseViewModelFactory(preferencesProvider, networkClientProvider, repositoryProvider, sessionProvider, tripStoreProvider, dispatcherProvider);
  }

  /**
   * Builds the view model without any providers; argument order must match the SettingsViewModel
   * constructor, since several parameter names share nothing with their types.
   */
  public static SettingsViewModel newInstance(PreferencesStore preferencesStore,
      EventLogger startupRepository, NightModeController userRepository,
      InsuranceConnectStatusLoader insuranceApi, InsuranceRemoveUseCase tripsApi,
      WelveLioFetcher settingsApi) {
    return new SettingsViewModel(preferencesStore, startupRepository, userRepository, insuranceApi, tripsApi, settingsApi);
  }
}
