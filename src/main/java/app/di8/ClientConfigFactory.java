/*
 * Builds a RemoteRepository by passing the WebRepository from the held provider to
 * FirebaseModule.provideFirebaseRepository. Each get() resolves the WebRepository first, then
 * calls the module, and checks the result for null before returning it. No instance is cached here
 * despite the Singleton metadata.
 */
package app.di8;

import app.deeplink.RemoteRepository;
import app.deeplink.WebRepository;
import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClientConfigFactory implements Factory<RemoteRepository> {
  private final Provider<WebRepository> provider;

  public ClientConfigFactory(Provider<WebRepository> provider) {
    this.provider = provider;
  }

  @Override
  public RemoteRepository get() {
    return provideClientConfig(provider.get());
  }

  public static ClientConfigFactory create(Provider<WebRepository> provider) {
    return new ClientConfigFactory(provider);
  }

  public static RemoteRepository provideClientConfig(WebRepository webSettings) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseRepository(webSettings));
  }
}
