/*
 * Builds the TripsRepository, the widest dependency set in this package, from six inputs: a
 * Context, AppExecutors, a TripsBackendManager, a TripRepository, a user.UserRepository (the type
 * ApplicationServiceFactory produces) and a TimeFormatter. get() resolves all six providers at
 * call time and forwards them in that fixed order to
 * ManagerModule.INSTANCE.provideTripsRepository. The ForApplication qualifier and singleton scope
 * are recorded as metadata, and no instance is kept here.
 */
package app.di8;

import android.content.Context;

import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager;

import app.glide.AppExecutors;
import app.listing.TripsRepository;
import user.UserRepository;
import app.provider.Provider;
import app.repository2.TripRepository;
import app.time.TimeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class TripsRepositoryFactory implements Factory<TripsRepository> {
  /**
   * Each of the six fields is a provider, not a value. Nothing is resolved when the factory is
   * constructed, so any provider may depend on objects created after this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> dispatcherProvider;

  private final Provider<TripsBackendManager> managerProvider;

  private final Provider<TripRepository> cacheProvider;

  /**
   * Holds a user.UserRepository under the name preferences, and is passed to the module in the
   * fifth position.
   */
  private final Provider<UserRepository> preferencesProvider;

  private final Provider<TimeFormatter> repositoryProvider;

  public TripsRepositoryFactory(Provider<Context> contextProvider,
      Provider<AppExecutors> dispatcherProvider,
      Provider<TripsBackendManager> managerProvider, Provider<TripRepository> cacheProvider,
      Provider<UserRepository> preferencesProvider,
      Provider<TimeFormatter> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.managerProvider = managerProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The arguments are evaluated left to right, so the Context is requested first and the
   * TimeFormatter last. If any provider throws, the later ones are never called.
   */
  @Override
  public TripsRepository get() {
    return provideTripsRepository(contextProvider.get(), dispatcherProvider.get(), managerProvider.get(), cacheProvider.get(), preferencesProvider.get(), repositoryProvider.get());
  }

  /**
   * The parameter order here must stay the same as in the constructor and the module method. Each
   * parameter has a distinct type, so a reordering mistake fails compilation instead of mixing
   * dependencies.
   */
  public static TripsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<AppExecutors> dispatcherProvider,
      Provider<TripsBackendManager> managerProvider,
      Provider<TripRepository> cacheProvider, Provider<UserRepository> preferencesProvider,
      Provider<TimeFormatter> repositoryProvider) {
    return new TripsRepositoryFactory(contextProvider, dispatcherProvider, managerProvider, cacheProvider, preferencesProvider, repositoryProvider);
  }

  /**
   * Direct entry for callers that already hold all six values. The module builds the repository,
   * and this method throws if the module returns null.
   */
  public static TripsRepository provideTripsRepository(Context context, AppExecutors dispatcher,
      TripsBackendManager manager, TripRepository cache, UserRepository preferences,
      TimeFormatter repository) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideTripsRepository(context, dispatcher, manager, cache, preferences, repository));
  }
}
