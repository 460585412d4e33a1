/*
 * Supplies a PolicyPairConnector from DomainModule given an ApiService; get() pulls the service
 * from the stored provider and hands it to the static provide(), which callers holding a service
 * can use directly.
 */
package app.di8;

import app.api.ApiService;
import app.insurance2.PolicyPairConnector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenStoreFactory implements Factory<PolicyPairConnector> {
  private final Provider<ApiService> provider;

  public TokenStoreFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public PolicyPairConnector get() {
    // Runs both the provider and the module on each call.
    return provide(provider.get());
  }

  public static TokenStoreFactory create(Provider<ApiService> provider) {
    return new TokenStoreFactory(provider);
  }

  public static PolicyPairConnector provide(ApiService apiService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePolicyPairConnector(apiService));
  }
}
