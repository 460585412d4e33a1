/*
 * Supplies a SubmitClaimUseCase built by DomainModule from an ApiService; get() resolves the
 * provider and delegates to the static provide(), which callers may also use directly.
 */
package app.di8;

import app.api.ApiService;
import app.claims2.SubmitClaimUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is recorded, so each get() runs provideSubmitClaimUseCase afresh.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<SubmitClaimUseCase> {
  private final Provider<ApiService> provider;

  public PreferencesFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public SubmitClaimUseCase get() {
    return provide(provider.get());
  }

  public static PreferencesFactory create(Provider<ApiService> provider) {
    return new PreferencesFactory(provider);
  }

  public static SubmitClaimUseCase provide(ApiService apiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSubmitClaimUseCase(apiService));
  }
}
