package app.di3;

import android.content.Context;

import app.provider.Provider;
import okhttp3.OkHttpClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ForApplication qualifier means this binding answers only qualified OkHttpClient
 * requests, not unqualified ones.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ApplicationServicesFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ApplicationServicesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is resolved from its provider on every call and passed straight to the module.
    return proxyProvideApplicationServices(module, contextProvider.get());
  }

  public static ApplicationServicesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ApplicationServicesFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideApplicationServices(AppModule instance,
      Context context) {
    // The module method called is provideHttpClient, and its result is returned as
    // OkHttpClient; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(context));
  }
}
