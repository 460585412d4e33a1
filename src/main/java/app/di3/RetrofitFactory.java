package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton-scoped factory for the ve.u_2 instance built by AppModule.provideRetrofit from the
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
public final class RetrofitFactory implements Factory<ve.u_2> {
  private final AppModule module;

  private final Provider<ee.z_2> clientProvider;

  private final Provider<xe.a> converterProvider;

  public RetrofitFactory(AppModule module, Provider<ee.z_2> clientProvider,
      Provider<xe.a> converterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ve.u_2 get() {
    // Pulls the client and converter fresh from their providers on each call; any caching comes
    // from the scope around this factory.
    return proxyProvideRetrofit(module, clientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(AppModule module,
      Provider<ee.z_2> clientProvider,
      Provider<xe.a> converterProvider) {
    return new RetrofitFactory(module, clientProvider, converterProvider);
  }

  public static ve.u_2 proxyProvideRetrofit(AppModule instance,
      ee.z_2 client, xe.a converter) {
    // Fails fast with a null check if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, converter));
  }
}
