/*
 * Supplies a WelveLioFetcher built by DomainModule from an ApiService; get() resolves the
 * ApiService provider and passes the service to the static provide(), which can also be called
 * directly.
 */
package app.di8;

import app.api.ApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import data.settings.WelveLioFetcher;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationFactory implements Factory<WelveLioFetcher> {
  private final Provider<ApiService> provider;

  public NotificationFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  @Override
  public WelveLioFetcher get() {
    return provide(provider.get());
  }

  public static NotificationFactory create(Provider<ApiService> provider) {
    return new NotificationFactory(provider);
  }

  public static WelveLioFetcher provide(ApiService apiService) {
    // The module is called on every request and its result must be non-null, or
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideWelveLioFetcher(apiService));
  }
}
