/*
 * Supplies the Retrofit by resolving an OkHttpClient and a GsonConverterFactory from providers and
 * passing them to AppModule.provideRetrofit. ApiServiceFactory takes a Retrofit provider, so this
 * factory sits between the client and converter and everything built from Retrofit. Each get
 * builds a new Retrofit from freshly resolved inputs. The static proxy method builds from inputs
 * the caller already holds.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for the retrofit2.Retrofit instance built by AppModule.provideRetrofit from the
 * client and converter providers.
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
public final class RetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final AppModule module;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider;

  public RetrofitFactory(AppModule module, Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The client is resolved before the converter on each call; neither is cached here.
    return proxyProvideRetrofit(module, clientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(AppModule module,
      Provider<okhttp3.OkHttpClient> clientProvider,
      Provider<retrofit2.converter.gson.GsonConverterFactory> converterProvider) {
    return new RetrofitFactory(module, clientProvider, converterProvider);
  }

  public static retrofit2.Retrofit proxyProvideRetrofit(AppModule instance,
      okhttp3.OkHttpClient client, retrofit2.converter.gson.GsonConverterFactory converter) {
    // A null result from provideRetrofit raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, converter));
  }
}
