/*
 * Supplies a BackendErrorTransformer for injection by passing a Retrofit taken from a provider to
 * AppModule.provideApiService. The type it yields is the error transformer, not SenseApiService.
 * The constructor and create only store the module and provider. get resolves the Retrofit and
 * builds a new transformer on every call. The static proxy method builds from a Retrofit the
 * caller already holds.
 */
package app.di3;

import app.state2.BackendErrorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for the error transformer, built from the shared retrofit2.Retrofit instance.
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
public final class ApiServiceFactory implements Factory<BackendErrorTransformer> {
  private final AppModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(AppModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BackendErrorTransformer get() {
    // Each call pulls the current retrofit2.Retrofit from its provider before building.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(AppModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static BackendErrorTransformer proxyProvideApiService(AppModule instance,
      retrofit2.Retrofit retrofit) {
    // A null result from the module method raises NullPointerException here, so null never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
