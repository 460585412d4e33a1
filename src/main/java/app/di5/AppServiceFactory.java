/*
 * Dagger factory that supplies the EventLogger bound under the ForApplication qualifier, with
 * singleton scope recorded in its metadata. get() pulls a Context and a TimeFormatter from its
 * providers and passes them to provideForApplication, which delegates to
 * LoggerModule.INSTANCE.provideLogger.
 */
package app.di5;

import android.content.Context;

import app.time.TimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import logging.EventLogger;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class AppServiceFactory implements Factory<EventLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> dependencyProvider;

  public AppServiceFactory(Provider<Context> contextProvider,
      Provider<TimeFormatter> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public EventLogger get() {
    return provideForApplication(contextProvider.get(), dependencyProvider.get());
  }

  public static AppServiceFactory create(Provider<Context> contextProvider,
      Provider<TimeFormatter> dependencyProvider) {
    return new AppServiceFactory(contextProvider, dependencyProvider);
  }

  public static EventLogger provideForApplication(Context context, TimeFormatter dependency) {
    // checkNotNullFromProvides throws a NullPointerException if provideLogger returns null, so
    // callers never receive a null logger.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLogger(context, dependency));
  }
}
