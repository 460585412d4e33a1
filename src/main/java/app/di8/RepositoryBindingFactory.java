/*
 * Produces an UploadUseCase from DomainModule using the ApiService obtained from the held
 * provider. The scope metadata is empty, so the binding is unscoped. Every request runs get(),
 * which resolves the ApiService again and asks the module for a use case that is checked for null.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.UploadUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryBindingFactory implements Factory<UploadUseCase> {
  private final Provider<ApiService> provider;

  public RepositoryBindingFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public UploadUseCase get() {
    return provideRepository(provider.get());
  }

  public static RepositoryBindingFactory create(Provider<ApiService> provider) {
    return new RepositoryBindingFactory(provider);
  }

  public static UploadUseCase provideRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUploadUseCase(apiService));
  }
}
