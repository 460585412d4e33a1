/*
 * Provides a TripDetailViewModel for Dagger from a UiStateModel, a TripsRepository and a
 * TimeFormatter. The constructor or create() sets the three Provider fields once. get() resolves
 * them and forwards the values to proxyProvideTripDetails, which calls the constructor.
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
public final class TripDetailsFactory implements Factory<TripDetailViewModel> {
  /**
   * Holds a UiStateModel, which is the first argument to the TripDetailViewModel constructor.
   */
  private final Provider<UiStateModel> mapperProvider;

  private final Provider<TripsRepository> repositoryProvider;

  private final Provider<TimeFormatter> formatterProvider;

  public TripDetailsFactory(Provider<UiStateModel> mapperProvider,
      Provider<TripsRepository> repositoryProvider, Provider<TimeFormatter> formatterProvider) {
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public TripDetailViewModel get() {
    // The argument order is UiStateModel, then repository, then formatter. TripItemFactory uses a
    // different order for its view model.
    return proxyProvideTripDetails(mapperProvider.get(), repositoryProvider.get(), formatterProvider.get());
  }

  public static TripDetailsFactory create(Provider<UiStateModel> mapperProvider,
      Provider<TripsRepository> repositoryProvider, Provider<TimeFormatter> formatterProvider) {
    return new TripDetailsFactory(mapperProvider, repositoryProvider, formatterProvider);
  }

  /**
   * Takes resolved instances, so the view model can be built without a factory.
   */
  public static TripDetailViewModel proxyProvideTripDetails(UiStateModel mapperProvider,
      TripsRepository repositoryProvider, TimeFormatter formatterProvider) {
    return new TripDetailViewModel(mapperProvider, repositoryProvider, formatterProvider);
  }
}
