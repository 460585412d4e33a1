/*
 * Supplies an InsuranceRemoveUseCase built by DomainModule from the ApiService yielded by the
 * stored provider.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.InsuranceRemoveUseCase;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserServiceFactory implements Factory<InsuranceRemoveUseCase> {
  /**
   * Resolved at each get(), not in the constructor.
   */
  private final Provider<ApiService> provider;

  public UserServiceFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public InsuranceRemoveUseCase get() {
    return provideUserService(provider.get());
  }

  public static UserServiceFactory create(Provider<ApiService> provider) {
    return new UserServiceFactory(provider);
  }

  /**
   * Shared by get() and by direct callers. It rejects a null use case with NullPointerException,
   * and each call reaches the module again.
   */
  public static InsuranceRemoveUseCase provideUserService(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideInsuranceRemoveUseCase(apiService));
  }
}
