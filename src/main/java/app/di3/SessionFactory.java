package app.di3;

import app.network.api.Session;
import app.provider.Provider;
import app.storage.SessionStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies Session from SessionStorage; the other manager factories here depend on this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<Session> {
  private final AppModule module;

  private final Provider<SessionStorage> storageProvider;

  public SessionFactory(AppModule module, Provider<SessionStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public Session get() {
    // The storage is resolved on each call; the scope metadata alone does not cache anything.
    return proxyProvideSession(module, storageProvider.get());
  }

  public static SessionFactory create(AppModule module, Provider<SessionStorage> storageProvider) {
    return new SessionFactory(module, storageProvider);
  }

  public static Session proxyProvideSession(AppModule instance, SessionStorage sessionStorage) {
    // The module method is provideBackendApi, and its result is used as the Session; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideBackendApi(sessionStorage));
  }
}
