/*
 * Supplies TripPassengerUpdater through DataSourceModule. get resolves the user repository and
 * then the trips repository, and passes both to the static provideDataSource, which calls the
 * module and throws NullPointerException on a null result. The scope metadata names Singleton,
 * while this class stores only the module and the two providers. Reuse of one updater therefore
 * depends on the component that wraps the factory.
 */
package app.di6;

import app.listing.TripsRepository;
import app.trip.TripPassengerUpdater;
import user.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModuleFactory implements Factory<TripPassengerUpdater> {
  private final DataSourceModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TripsRepository> tripsRepositoryProvider;

  public DataSourceModuleFactory(DataSourceModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TripsRepository> tripsRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
  }

  @Override
  public TripPassengerUpdater get() {
    // Arguments follow the module method's order, userRepository first. Both providers are read on
    // every call, so each get also yields a new updater.
    return provideDataSource(module, userRepositoryProvider.get(), tripsRepositoryProvider.get());
  }

  public static DataSourceModuleFactory create(DataSourceModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TripsRepository> tripsRepositoryProvider) {
    return new DataSourceModuleFactory(module, userRepositoryProvider, tripsRepositoryProvider);
  }

  public static TripPassengerUpdater provideDataSource(DataSourceModule instance,
      UserRepository userRepository, TripsRepository tripsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(userRepository, tripsRepository));
  }
}
