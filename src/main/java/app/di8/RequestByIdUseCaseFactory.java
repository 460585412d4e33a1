/*
 * Supplies a RequestByIdUseCase built by DomainModule.INSTANCE.provideRequestByIdUseCase from an
 * ApiService that get() fetches from its provider each time.
 */
package app.di8;

import app.api.ApiService;
import app.leaderboard.usecase.RequestByIdUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RequestByIdUseCaseFactory implements Factory<RequestByIdUseCase> {
  /**
   * Provider held unresolved. The ApiService is requested only when this factory's get() is
   * called.
   */
  private final Provider<ApiService> dataSourceProvider;

  public RequestByIdUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RequestByIdUseCase get() {
    return provideRequestByIdUseCase(dataSourceProvider.get());
  }

  public static RequestByIdUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new RequestByIdUseCaseFactory(dataSourceProvider);
  }

  /**
   * Common path for get() and callers with their own ApiService. Construction happens in the
   * module, and this adds the null check.
   */
  public static RequestByIdUseCase provideRequestByIdUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRequestByIdUseCase(dataSource));
  }
}
