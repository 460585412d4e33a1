/*
 * Supplies an AuthorizationTokenHelper by resolving a FirebaseAuth and a DebugPreferences from
 * providers and handing both to AppModule.provideAuthorizationTokenHelper. The constructor and
 * create only store references, so neither provider is touched until get. Each get resolves both
 * providers and builds a new helper. The static proxy method does the same build from values
 * already resolved.
 */
package app.di3;

import com.google.firebase.auth.FirebaseAuth;
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper;

import app.debug.DebugPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for AuthorizationTokenHelper, built from FirebaseAuth and a DebugPreferences.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorizationTokenHelperFactory implements Factory<AuthorizationTokenHelper> {
  private final AppModule module;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<DebugPreferences> signerProvider;

  public AuthorizationTokenHelperFactory(AppModule module, Provider<FirebaseAuth> authProvider,
      Provider<DebugPreferences> signerProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.signerProvider = signerProvider;
  }

  @Override
  public AuthorizationTokenHelper get() {
    // Providers are resolved in parameter order, auth before signer, on every call; nothing is
    // cached between calls.
    return proxyProvideAuthorizationTokenHelper(module, authProvider.get(), signerProvider.get());
  }

  public static AuthorizationTokenHelperFactory create(AppModule module,
      Provider<FirebaseAuth> authProvider, Provider<DebugPreferences> signerProvider) {
    return new AuthorizationTokenHelperFactory(module, authProvider, signerProvider);
  }

  public static AuthorizationTokenHelper proxyProvideAuthorizationTokenHelper(AppModule instance,
      FirebaseAuth auth, DebugPreferences signer) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationTokenHelper(auth, signer));
  }
}
