/*
 * Supplies the DataStore binding for Dagger by handing the application Context to
 * SettingsModule.INSTANCE.provideSettings. get() resolves the context and delegates to the static
 * proxyProvideDataStore.
 */
package app.di6;

import android.content.Context;

import app.permission.DataStore;
import app.provider.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class DataStoreFactory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public DataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return proxyProvideDataStore(contextProvider.get());
  }

  public static DataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreFactory(contextProvider);
  }

  public static DataStore proxyProvideDataStore(Context context) {
    // A null from provideSettings is rejected here with an exception, so consumers are never
    // handed a null DataStore.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettings(context));
  }
}
