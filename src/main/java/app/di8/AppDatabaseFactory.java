/*
 * Supplies the CyranoDatabase binding by taking a Context from its provider and passing it to
 * DatabaseModule.INSTANCE.provideDatabase on each get(). The QualifierMetadata annotation names
 * the ForApplication qualifier.
 */
package app.di8;

import android.content.Context;

import app.provider.Provider;
import com.cyrano.sense.datarepository.local.CyranoDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDatabaseFactory implements Factory<CyranoDatabase> {
  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CyranoDatabase get() {
    return proxyProvideDatabase(contextProvider.get());
  }

  public static AppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }

  public static CyranoDatabase proxyProvideDatabase(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // path never hands back a null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
