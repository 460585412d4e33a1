/*
 * Provides a TripEventsViewModel for Dagger from a TripsRepository, a TimeFormatter and a
 * UiStateModel. The constructor stores one Provider per dependency. get() resolves all three and
 * passes them to proxyProvideTripItem, which calls the constructor.
 */
package app.di.viewmodel;

import app.listing.TripsRepository;
import app.provider.Provider;
import app.time.TimeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripItemFactory implements Factory<TripEventsViewModel> {
  private final Provider<TripsRepository> repositoryProvider;

  private final Provider<TimeFormatter> formatterProvider;

  private final Provider<UiStateModel> mapperProvider;

  public TripItemFactory(Provider<TripsRepository> repositoryProvider,
      Provider<TimeFormatter> formatterProvider, Provider<UiStateModel> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TripEventsViewModel get() {
    // The order is repository, then formatter, then UiStateModel. This matches the
    // TripEventsViewModel constructor and differs from the order in TripDetailsFactory.
    return proxyProvideTripItem(repositoryProvider.get(), formatterProvider.get(), mapperProvider.get());
  }

  public static TripItemFactory create(Provider<TripsRepository> repositoryProvider,
      Provider<TimeFormatter> formatterProvider, Provider<UiStateModel> mapperProvider) {
    return new TripItemFactory(repositoryProvider, formatterProvider, mapperProvider);
  }

  /**
   * Static, so other generated code can build the view model from values it has already resolved.
   * Nothing here is cached.
   */
  public static TripEventsViewModel proxyProvideTripItem(TripsRepository repositoryProvider,
      TimeFormatter formatterProvider, UiStateModel mapperProvider) {
    return new TripEventsViewModel(repositoryProvider, formatterProvider, mapperProvider);
  }
}
