/*
 * Supplies a TripRepository by passing the provided SenseRepository through
 * RepositoryModule.provideRemoteRepository, which returns that same object under the narrower
 * type. No scope is recorded, so get consults the provider on every call. Whether calls share one
 * instance depends only on what that provider returns, since nothing new is created here.
 */
package app.di3;

import app.repository2.SenseRepository;
import app.repository2.TripRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteRepositoryFactory implements Factory<TripRepository> {
  private final RepositoryModule module;

  private final Provider<SenseRepository> repositoryProvider;

  public RemoteRepositoryFactory(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TripRepository get() {
    return proxyProvideRemoteRepository(module, repositoryProvider.get());
  }

  public static RemoteRepositoryFactory create(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    return new RemoteRepositoryFactory(module, repositoryProvider);
  }

  public static TripRepository proxyProvideRemoteRepository(RepositoryModule instance,
      SenseRepository repository) {
    // A null from the provider passes through the module unchanged and raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(repository));
  }
}
