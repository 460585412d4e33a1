/*
 * Creates a VerifyEmailUseCase by resolving an ApiService and passing it to
 * DomainModule.INSTANCE.provideVerifyEmailUseCase. The factory keeps only the provider and reads
 * it on each get(). The static proxy adds the non-null check to the module's result.
 */
package app.di8;

import app.api.ApiService;
import app.provider.Provider;
import app.reward2.VerifyEmailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyEmailUseCaseFactory implements Factory<VerifyEmailUseCase> {
  private final Provider<ApiService> dependencyProvider;

  public VerifyEmailUseCaseFactory(Provider<ApiService> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public VerifyEmailUseCase get() {
    return proxyProvideVerifyEmailUseCase(dependencyProvider.get());
  }

  public static VerifyEmailUseCaseFactory create(Provider<ApiService> dependencyProvider) {
    return new VerifyEmailUseCaseFactory(dependencyProvider);
  }

  public static VerifyEmailUseCase proxyProvideVerifyEmailUseCase(ApiService dependency) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        DomainModule.INSTANCE.provideVerifyEmailUseCase(dependency));
  }
}
