/*
 * Builds a GetUserPublicProfileUseCase from an ApiService via DomainModule; the stored provider is
 * resolved on each get(), and the static provide() does the module call and null check for callers
 * that already hold the service.
 */
package app.di8;

import app.api.ApiService;
import app.profile.GetUserPublicProfileUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkClientFactory implements Factory<GetUserPublicProfileUseCase> {
  /**
   * Source of the ApiService; its get() is invoked once per factory get().
   */
  private final Provider<ApiService> provider;

  public NetworkClientFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public GetUserPublicProfileUseCase get() {
    return provide(provider.get());
  }

  public static NetworkClientFactory create(Provider<ApiService> provider) {
    return new NetworkClientFactory(provider);
  }

  public static GetUserPublicProfileUseCase provide(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetUserPublicProfileUseCase(apiService));
  }
}
