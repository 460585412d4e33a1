/*
 * Produces a DeletePropertyDocumentsUseCase from DomainModule, fed with an ApiService pulled from
 * the held provider on every get(). The empty ScopeMetadata marks this binding as unscoped, so
 * each request goes through get() and calls the module method again; a null result raises
 * NullPointerException.
 */
package app.di8;

import app.api.ApiService;
import app.obvoza.DeletePropertyDocumentsUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentServiceFactory implements Factory<DeletePropertyDocumentsUseCase> {
  private final Provider<ApiService> provider;

  public ContentServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public DeletePropertyDocumentsUseCase get() {
    return provideContentService(provider.get());
  }

  public static ContentServiceFactory create(Provider<ApiService> provider) {
    return new ContentServiceFactory(provider);
  }

  public static DeletePropertyDocumentsUseCase provideContentService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDeletePropertyDocumentsUseCase(apiService));
  }
}
