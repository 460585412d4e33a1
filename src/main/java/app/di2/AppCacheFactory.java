/*
 * Supplies AppCache instances to Dagger: get pulls a Context from the stored provider and passes
 * it to the static provideCache, which delegates to AppModule.INSTANCE.provideHelper. The scope
 * metadata marks the binding as singleton, but this class keeps no instance itself.
 */
package app.di2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.cache.AppCache;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class AppCacheFactory implements Factory<AppCache> {
  private final Provider<Context> contextProvider;

  public AppCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCache get() {
    // Each call asks the provider for a Context and builds through provideHelper again; nothing
    // here caches the result.
    return provideCache(contextProvider.get());
  }

  public static AppCacheFactory create(Provider<Context> contextProvider) {
    return new AppCacheFactory(contextProvider);
  }

  public static AppCache provideCache(Context context) {
    // A null from provideHelper is turned into an exception at this point instead of being handed
    // to whoever asked for the cache.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHelper(context));
  }
}
