/*
 * Supplies a GsonConverterFactory by resolving a Gson from its provider and passing it to
 * AppModule.provideConverterFactory. The stored module and provider are used only in get, which
 * builds a new converter factory on each call. The static proxy method does the build from a Gson
 * the caller supplies.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for the retrofit2.converter.gson.GsonConverterFactory converter built from Gson.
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
public final class ConverterFactory implements Factory<retrofit2.converter.gson.GsonConverterFactory> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterFactory(AppModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return proxyProvideConverter(module, gsonProvider.get());
  }

  public static ConverterFactory create(AppModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactory(module, gsonProvider);
  }

  public static retrofit2.converter.gson.GsonConverterFactory proxyProvideConverter(AppModule instance, Gson gson) {
    // A null result from provideConverterFactory raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }
}
