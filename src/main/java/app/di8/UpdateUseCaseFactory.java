/*
 * Supplies an UpdateUseCase built by DomainModule.INSTANCE.provideUpdateUseCase from an ApiService
 * taken from the stored provider at get() time.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.UpdateUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UpdateUseCaseFactory implements Factory<UpdateUseCase> {
  /**
   * Kept as a provider so the ApiService is requested only when an UpdateUseCase is actually
   * needed.
   */
  private final Provider<ApiService> dataSourceProvider;

  public UpdateUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpdateUseCase get() {
    return provideUpdateUseCase(dataSourceProvider.get());
  }

  public static UpdateUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new UpdateUseCaseFactory(dataSourceProvider);
  }

  /**
   * Shared by get() and direct callers. A null from the module causes checkNotNullFromProvides to
   * throw here.
   */
  public static UpdateUseCase provideUpdateUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUpdateUseCase(dataSource));
  }
}
