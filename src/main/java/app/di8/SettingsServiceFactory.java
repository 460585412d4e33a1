/*
 * Creates a DeleteGroupUseCase through DomainModule, giving it the ApiService that the stored
 * provider returns each time get() runs. Singleton appears only as scope metadata. The factory
 * keeps no instance of its own, and a null from the module ends in NullPointerException.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.DeleteGroupUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsServiceFactory implements Factory<DeleteGroupUseCase> {
  private final Provider<ApiService> provider;

  public SettingsServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public DeleteGroupUseCase get() {
    return provideSettingsService(provider.get());
  }

  public static SettingsServiceFactory create(Provider<ApiService> provider) {
    return new SettingsServiceFactory(provider);
  }

  public static DeleteGroupUseCase provideSettingsService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDeleteGroupUseCase(apiService));
  }
}
