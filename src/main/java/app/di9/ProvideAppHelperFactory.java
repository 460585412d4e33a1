/*
 * Dagger factory for the TimeFormatter binding. Each get() reads a Context from contextProvider
 * and passes it with the module to provideInstance, which has AppModule.provideAppHelper construct
 * a TimeFormatter for that context. The factory stores no instance itself: honouring the singleton
 * scope is left to the component that holds it.
 */
package app.di9;

import android.content.Context;

import app.provider.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.time.TimeFormatter;

/**
 * The qualifier metadata means this binding is looked up under that qualifier, not as a plain
 * TimeFormatter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ProvideAppHelperFactory implements Factory<TimeFormatter> {
  private final AppModule module;

  /**
   * This is app.provider.Provider, not javax.inject.Provider, and only its get() is called, once
   * for each TimeFormatter built.
   */
  private final Provider<Context> contextProvider;

  public ProvideAppHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    return provideInstance(module, contextProvider.get());
  }

  public static ProvideAppHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideAppHelperFactory(module, contextProvider);
  }

  /**
   * Static, so callers that already have a Context can build the value without a factory instance.
   * A null from the module throws instead of being injected.
   */
  public static TimeFormatter provideInstance(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppHelper(context));
  }
}
