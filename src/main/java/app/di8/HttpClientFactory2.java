/*
 * Supplies a CashbackDonationUseCase created by DomainModule from an ApiService; the constructor
 * keeps the ApiService provider, get() resolves it, and the static provide() builds and
 * null-checks the result.
 */
package app.di8;

import app.api.ApiService;
import app.reward2.CashbackDonationUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HttpClientFactory2 implements Factory<CashbackDonationUseCase> {
  private final Provider<ApiService> provider;

  public HttpClientFactory2(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public CashbackDonationUseCase get() {
    return provide(provider.get());
  }

  public static HttpClientFactory2 create(Provider<ApiService> provider) {
    return new HttpClientFactory2(provider);
  }

  public static CashbackDonationUseCase provide(ApiService apiService) {
    // A null from provideCashbackDonationUseCase becomes a NullPointerException at this point
    // rather than at the place where it is used.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCashbackDonationUseCase(apiService));
  }
}
