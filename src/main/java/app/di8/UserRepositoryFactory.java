/*
 * Supplies a CashbackHistoryUseCase built by DomainModule from an ApiService; get() resolves the
 * stored provider and delegates to the static provide(), which also serves callers that already
 * hold the service.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.CashbackHistoryUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserRepositoryFactory implements Factory<CashbackHistoryUseCase> {
  private final Provider<ApiService> provider;

  public UserRepositoryFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CashbackHistoryUseCase get() {
    // Each call queries the provider and the module again; nothing is cached in this factory.
    return provide(provider.get());
  }

  public static UserRepositoryFactory create(Provider<ApiService> provider) {
    return new UserRepositoryFactory(provider);
  }

  public static CashbackHistoryUseCase provide(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCashbackHistoryUseCase(apiService));
  }
}
