/*
 * Supplies a SenseRepository by resolving the database from its provider and passing it to
 * RepositoryModule.provideDatabaseRepository, which wraps it in a new SenseRepositoryImpl. Each
 * get builds a new repository over the database it resolves. The badge, trip and settings
 * repository factories take this SenseRepository as their only input.
 */
package app.di3;

import com.cyrano.sense.datarepository.local.CyranoDatabase;

import app.repository2.SenseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalRepositoryFactory implements Factory<SenseRepository> {
  private final RepositoryModule module;

  private final Provider<CyranoDatabase> databaseProvider;

  public LocalRepositoryFactory(RepositoryModule module,
      Provider<CyranoDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SenseRepository get() {
    return proxyProvideLocalRepository(module, databaseProvider.get());
  }

  public static LocalRepositoryFactory create(RepositoryModule module,
      Provider<CyranoDatabase> databaseProvider) {
    return new LocalRepositoryFactory(module, databaseProvider);
  }

  public static SenseRepository proxyProvideLocalRepository(RepositoryModule instance,
      CyranoDatabase database) {
    // Delegates to provideDatabaseRepository; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseRepository(database));
  }
}
