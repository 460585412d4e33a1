/*
 * Supplies a BadgeStore by handing the provided SenseRepository to
 * RepositoryModule.provideRepository, which returns it unchanged. No scope is recorded, so every
 * get asks the provider again. The BadgeStore is therefore the same object the SenseRepository
 * provider yields, not a separate store.
 */
package app.di3;

import app.repository2.BadgeStore;
import app.repository2.SenseRepository;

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
public final class RepositoryFactory implements Factory<BadgeStore> {
  private final RepositoryModule module;

  private final Provider<SenseRepository> repositoryProvider;

  public RepositoryFactory(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BadgeStore get() {
    return proxyProvideRepository(module, repositoryProvider.get());
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    return new RepositoryFactory(module, repositoryProvider);
  }

  public static BadgeStore proxyProvideRepository(RepositoryModule instance,
      SenseRepository repository) {
    // A null SenseRepository from the provider ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repository));
  }
}
