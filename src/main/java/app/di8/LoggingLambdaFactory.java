/*
 * Provides a Function1<String, Unit> under the LoggingLambda qualifier, taken from
 * AppComponentModule.AppProvidersImpl.provideDebugLogger. The function takes one String and
 * returns Kotlin's Unit, so Java code calls it through invoke.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.LoggingLambda")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggingLambdaFactory implements Factory<Function1<String, Unit>> {
  @Override
  public Function1<String, Unit> get() {
    return proxyProvideDebugLogger();
  }

  public static LoggingLambdaFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Function1<String, Unit> proxyProvideDebugLogger() {
    // A null function from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideDebugLogger());
  }

  private static final class InstanceHolder {
    private static final LoggingLambdaFactory INSTANCE = new LoggingLambdaFactory();
  }
}
