package app.di8;

import app.api.ApiService;
import app.trip.usecase.TripUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.TripListMapper;
import javax.inject.Provider;

/**
 * Each get() resolves ApiService then the TripListMapper and builds a new TripUseCase; keep the
 * provider order the same across constructor, create() and provide().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QuoteRepositoryFactory implements Factory<TripUseCase> {
  private final Provider<ApiService> firstProvider;

  private final Provider<TripListMapper> secondProvider;

  public QuoteRepositoryFactory(Provider<ApiService> firstProvider,
      Provider<TripListMapper> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TripUseCase get() {
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static QuoteRepositoryFactory create(Provider<ApiService> firstProvider,
      Provider<TripListMapper> secondProvider) {
    return new QuoteRepositoryFactory(firstProvider, secondProvider);
  }

  /**
   * The module method builds the trip use case; the result must be non-null.
   */
  public static TripUseCase provide(ApiService apiService,
      TripListMapper tripListMapper) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideTripUseCase(apiService, tripListMapper));
  }
}
