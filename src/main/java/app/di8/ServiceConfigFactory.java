/*
 * Provides a SessionTokenProvider by passing a DeepLinkRepository and a Context to
 * SessionModule.provideSessionManager. The binding is unscoped because its ScopeMetadata is empty,
 * so each request runs get() again, which resolves the repository before the Context and calls the
 * module anew. The Context comes from the binding named by the qualifier in the metadata, and a
 * null result is rejected with NullPointerException.
 */
package app.di8;

import android.content.Context;

import app.deeplink.DeepLinkRepository;
import app.deeplink.SessionTokenProvider;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ServiceConfigFactory implements Factory<SessionTokenProvider> {
  /**
   * Supplies the DeepLinkRepository passed to the module as config.
   */
  private final Provider<DeepLinkRepository> configProvider;

  private final Provider<Context> contextProvider;

  public ServiceConfigFactory(Provider<DeepLinkRepository> configProvider,
      Provider<Context> contextProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionTokenProvider get() {
    return provideServiceConfig(configProvider.get(), contextProvider.get());
  }

  public static ServiceConfigFactory create(Provider<DeepLinkRepository> configProvider,
      Provider<Context> contextProvider) {
    return new ServiceConfigFactory(configProvider, contextProvider);
  }

  public static SessionTokenProvider provideServiceConfig(DeepLinkRepository config,
      Context context) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionManager(config, context));
  }
}
