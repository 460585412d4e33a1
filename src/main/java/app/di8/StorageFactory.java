/*
 * Supplies a RegisterEmailUseCase built by DomainModule from an ApiService; the factory keeps the
 * ApiService provider, resolves it on each get(), and passes the service to the static provide().
 */
package app.di8;

import app.api.ApiService;
import app.reward2.RegisterEmailUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<RegisterEmailUseCase> {
  private final Provider<ApiService> provider;

  public StorageFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public RegisterEmailUseCase get() {
    return provide(provider.get());
  }

  public static StorageFactory create(Provider<ApiService> provider) {
    return new StorageFactory(provider);
  }

  public static RegisterEmailUseCase provide(ApiService apiService) {
    // No caching happens here: every call reaches provideRegisterEmailUseCase and null-checks its
    // result.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRegisterEmailUseCase(apiService));
  }
}
