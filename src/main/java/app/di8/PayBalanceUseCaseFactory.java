/*
 * Supplies a PayBalanceUseCase by fetching an ApiService from the provider and passing it to
 * DomainModule.INSTANCE.providePayBalanceUseCase, null-checked.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PayBalanceUseCase;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Although singleton scope is recorded, this class caches nothing. Each get() repeats the provider
 * lookup and the module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PayBalanceUseCaseFactory implements Factory<PayBalanceUseCase> {
  private final Provider<ApiService> dataSourceProvider;

  public PayBalanceUseCaseFactory(Provider<ApiService> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PayBalanceUseCase get() {
    return providePayBalanceUseCase(dataSourceProvider.get());
  }

  public static PayBalanceUseCaseFactory create(Provider<ApiService> dataSourceProvider) {
    return new PayBalanceUseCaseFactory(dataSourceProvider);
  }

  /**
   * Use this directly when an ApiService is already at hand. The module builds the use case and
   * checkNotNullFromProvides blocks a null result.
   */
  public static PayBalanceUseCase providePayBalanceUseCase(ApiService dataSource) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePayBalanceUseCase(dataSource));
  }
}
