/*
 * Provides a function that turns an HttpError into an Exception, taken from
 * AppProvidersImpl.errorMapper and checked for null. The factory has no inputs, so one shared
 * instance from the holder class answers every create() call, and each get() asks the module
 * again.
 */
package app.di8;

import com.cyrano.core.data.network.HttpError;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ErrorMapperFactory implements Factory<Function1<HttpError, Exception>> {
  @Override
  public Function1<HttpError, Exception> get() {
    return provideErrorMapper();
  }

  public static ErrorMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Function1<HttpError, Exception> provideErrorMapper() {
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.INSTANCE.errorMapper());
  }

  private static final class InstanceHolder {
    private static final ErrorMapperFactory INSTANCE = new ErrorMapperFactory();
  }
}
