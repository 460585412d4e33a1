/*
 * Builds a PaymentUrlProvider by handing a LinkTextMapper and an ApiService to
 * DomainModule.provideTermsUrlUseCase; the factory stores both providers, resolves them on each
 * get(), and forwards them to the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PaymentUrlProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import mapper.LinkTextMapper;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerFactory implements Factory<PaymentUrlProvider> {
  /**
   * Unlike the other two-provider factories here, the mapper comes first and the ApiService
   * second; the constructor, create() and provide() all follow that order.
   */
  private final Provider<LinkTextMapper> firstProvider;

  private final Provider<ApiService> secondProvider;

  public SessionManagerFactory(Provider<LinkTextMapper> firstProvider,
      Provider<ApiService> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PaymentUrlProvider get() {
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static SessionManagerFactory create(Provider<LinkTextMapper> firstProvider,
      Provider<ApiService> secondProvider) {
    return new SessionManagerFactory(firstProvider, secondProvider);
  }

  public static PaymentUrlProvider provide(LinkTextMapper linkTextMapper,
      ApiService apiService) {
    // The module result is null-checked before it is returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideTermsUrlUseCase(linkTextMapper, apiService));
  }
}
