/*
 * Supplies a UserSettingsRepository by passing the provided SenseRepository through
 * RepositoryModule.provideSyncRepository, which returns that same object under the settings type.
 * No scope is recorded, so get asks the provider on every call and creates nothing new. Settings
 * calls therefore reach whatever SenseRepository instance the provider hands out.
 */
package app.di3;

import app.repository2.SenseRepository;
import app.repository2.UserSettingsRepository;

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
public final class SyncRepositoryFactory implements Factory<UserSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<SenseRepository> repositoryProvider;

  public SyncRepositoryFactory(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserSettingsRepository get() {
    return proxyProvideSyncRepository(module, repositoryProvider.get());
  }

  public static SyncRepositoryFactory create(RepositoryModule module,
      Provider<SenseRepository> repositoryProvider) {
    return new SyncRepositoryFactory(module, repositoryProvider);
  }

  public static UserSettingsRepository proxyProvideSyncRepository(RepositoryModule instance,
      SenseRepository repository) {
    // A null SenseRepository from the provider raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRepository(repository));
  }
}
