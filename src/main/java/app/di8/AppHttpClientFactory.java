/*
 * Supplies the Ktor HttpClient. get() reads five values from the stored providers and passes them
 * unchanged to AppComponentModule.AppProvidersImpl.createHttpClient, whose result is checked for
 * null. The class keeps no instance, so the Singleton scope in its metadata has to be applied
 * outside this factory; get() calls the module method every time.
 */
package app.di8;

import android.content.Context;

import app.provider.Provider;

import connectivity.ApiConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.ktor.client.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@QualifierMetadata({"com.cyrano.sense.dependencyinjection.scope.AppHttpClient","com.cyrano.sense.dependencyinjection.utils.ForApplication","com.cyrano.sense.dependencyinjection.scope.DebugModeFlag","com.cyrano.sense.dependencyinjection.scope.AppBaseUrl","com.cyrano.sense.dependencyinjection.scope.LoggingLambda"})
@ScopeMetadata("javax.inject.Singleton")
public final class AppHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  // This is boxed because providers cannot hold primitives. It is unboxed in get(), so a provider
  // that returns null throws NullPointerException there, before createHttpClient runs.
  private final Provider<Boolean> debugFlagProvider;

  private final Provider<String> baseUrlProvider;

  // A Kotlin one-argument function, seen from Java as Function1; its Unit result carries no value.
  private final Provider<Function1<String, Unit>> loggingLambdaProvider;

  private final Provider<ApiConfig> settingsProvider;

  public AppHttpClientFactory(Provider<Context> contextProvider,
      Provider<Boolean> debugFlagProvider, Provider<String> baseUrlProvider,
      Provider<Function1<String, Unit>> loggingLambdaProvider,
      Provider<ApiConfig> settingsProvider) {
    this.contextProvider = contextProvider;
    this.debugFlagProvider = debugFlagProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.loggingLambdaProvider = loggingLambdaProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HttpClient get() {
    return provideInstance(contextProvider.get(), debugFlagProvider.get().booleanValue(), baseUrlProvider.get(), loggingLambdaProvider.get(), settingsProvider.get());
  }

  public static HttpClient provideInstance(Context context,
      boolean debugMode, String baseUrl,
      Function1<String, Unit> loggingLambda,
      ApiConfig settings) {
    // Throws NullPointerException if createHttpClient returns null.
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.createHttpClient(context, debugMode, baseUrl, loggingLambda, settings));
  }

  public static AppHttpClientFactory create(Provider<Context> contextProvider,
      Provider<Boolean> debugFlagProvider, Provider<String> baseUrlProvider,
      Provider<Function1<String, Unit>> loggingLambdaProvider,
      Provider<ApiConfig> settingsProvider) {
    return new AppHttpClientFactory(contextProvider, debugFlagProvider, baseUrlProvider, loggingLambdaProvider, settingsProvider);
  }
}
