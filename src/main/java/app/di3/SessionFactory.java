package app.di3;

import app.network.api.SenseApiService;
import app.provider.Provider;
import retrofit2.Retrofit;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies SenseApiService from Retrofit; the other manager factories here depend on this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<SenseApiService> {
  private final AppModule module;

  private final Provider<Retrofit> storageProvider;

  public SessionFactory(AppModule module, Provider<Retrofit> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SenseApiService get() {
    // The storage is resolved on each call; the scope metadata alone does not cache anything.
    return proxyProvideSession(module, storageProvider.get());
  }

  public static SessionFactory create(AppModule module, Provider<Retrofit> storageProvider) {
    return new SessionFactory(module, storageProvider);
  }

  public static SenseApiService proxyProvideSession(AppModule instance, Retrofit sessionStorage) {
    // The module method is provideBackendApi, and its result is used as the SenseApiService; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideBackendApi(sessionStorage));
  }
}
