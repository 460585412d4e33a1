/*
 * Produces a DeepLinkRepository from a FirebaseAuth instance and a ConnectivityMonitor, both
 * fetched from providers at the moment get() runs. The static proxy makes the actual call into
 * AppComponentModule.AppProvidersImpl.provideAuthRepository. It can be used without a factory
 * instance when both arguments are already at hand.
 */
package app.di8;

import app.deeplink.DeepLinkRepository;
import app.provider.Provider;
import com.google.firebase.auth.FirebaseAuth;
import connectivity.ConnectivityMonitor;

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
public final class AuthRepositoryFactory implements Factory<DeepLinkRepository> {
  private final Provider<FirebaseAuth> authProvider;

  // Supplies the ConnectivityMonitor that becomes the second argument of provideAuthRepository.
  private final Provider<ConnectivityMonitor> dataProvider;

  public AuthRepositoryFactory(Provider<FirebaseAuth> authProvider,
      Provider<ConnectivityMonitor> dataProvider) {
    this.authProvider = authProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public DeepLinkRepository get() {
    return proxyProvideAuthRepository(authProvider.get(), dataProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<FirebaseAuth> authProvider,
      Provider<ConnectivityMonitor> dataProvider) {
    return new AuthRepositoryFactory(authProvider, dataProvider);
  }

  public static DeepLinkRepository proxyProvideAuthRepository(FirebaseAuth auth,
      ConnectivityMonitor data) {
    // A null from the module raises a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideAuthRepository(auth, data));
  }
}
