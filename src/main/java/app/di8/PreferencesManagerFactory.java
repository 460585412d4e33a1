/*
 * Supplies the PreferencesManager that ManagerModule builds from a Context and a TimeFormatter,
 * both pulled from providers held since construction. The Context must be bound under the
 * qualifier named in the metadata for the graph to connect. get() resolves the Context first and
 * then the formatter, and the null check rejects a missing manager with NullPointerException.
 */
package app.di8;

import android.content.Context;

import app.provider.Provider;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.local.preferences.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  /**
   * Gives the TimeFormatter that the provide method calls settings.
   */
  private final Provider<TimeFormatter> settingsProvider;

  public PreferencesManagerFactory(Provider<Context> contextProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(contextProvider.get(), settingsProvider.get());
  }

  public static PreferencesManagerFactory create(Provider<Context> contextProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new PreferencesManagerFactory(contextProvider, settingsProvider);
  }

  public static PreferencesManager providePreferencesManager(Context context, TimeFormatter settings
      ) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providePreferencesManager(context, settings));
  }
}
