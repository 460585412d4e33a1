/*
 * Supplies a TokenSigner by calling AppModule.provideTokenSigner with an AuthorizationTokenHelper
 * and a SenseApiService. get() resolves both providers, helper first, and routes them through the
 * static proxy, which throws on a null result. Here the service parameter is named session rather
 * than api.
 */
package app.di3;

import com.melriro.mobile.android.common.TokenSigner;
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;

import app.network.api.SenseApiService;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the TokenSigner from the module using an AuthorizationTokenHelper and a SenseApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TokenSignerFactory implements Factory<TokenSigner> {
  private final AppModule module;

  private final Provider<AuthorizationTokenHelper> helperProvider;

  /**
   * Provider of the SenseApiService, read afresh on each get().
   */
  private final Provider<SenseApiService> sessionProvider;

  public TokenSignerFactory(AppModule module, Provider<AuthorizationTokenHelper> helperProvider,
      Provider<SenseApiService> sessionProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TokenSigner get() {
    // If the helper provider throws, the service provider is never called, because Java evaluates
    // these arguments from left to right.
    return proxyProvideTokenSigner(module, helperProvider.get(), sessionProvider.get());
  }

  public static TokenSignerFactory create(AppModule module,
      Provider<AuthorizationTokenHelper> helperProvider, Provider<SenseApiService> sessionProvider) {
    return new TokenSignerFactory(module, helperProvider, sessionProvider);
  }

  public static TokenSigner proxyProvideTokenSigner(AppModule instance,
      AuthorizationTokenHelper helper, SenseApiService session) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenSigner(helper, session));
  }
}
