/*
 * Assembles a BadgesManager from four dependencies, AppExecutors, BadgesBackendManager, BadgeStore
 * and TimeFormatter, each drawn from its own provider when get() runs. The static proxy forwards
 * them in that fixed order to ManagerModule.INSTANCE.provideBadgesRepository and null-checks the
 * result. Nothing is cached here, so each get() yields whatever the module returns for fresh
 * provider values.
 */
package app.di8;

import app.glide.AppExecutors;
import app.provider.Provider;
import app.repository2.BadgeStore;
import app.time.TimeFormatter;
import badges.BadgesManager;
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BadgesFactory implements Factory<BadgesManager> {
  private final Provider<AppExecutors> executorsProvider;

  private final Provider<BadgesBackendManager> managerProvider;

  // Supplies the BadgeStore passed as the third argument.
  private final Provider<BadgeStore> helperProvider;

  // Supplies the TimeFormatter passed as the fourth argument.
  private final Provider<TimeFormatter> settingsProvider;

  public BadgesFactory(Provider<AppExecutors> executorsProvider,
      Provider<BadgesBackendManager> managerProvider, Provider<BadgeStore> helperProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.executorsProvider = executorsProvider;
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BadgesManager get() {
    // Providers are queried left to right, so the executors are resolved first and the formatter
    // last. A provider that throws stops the ones after it from being called.
    return proxyProvideBadgesRepository(executorsProvider.get(), managerProvider.get(), helperProvider.get(), settingsProvider.get());
  }

  public static BadgesFactory create(Provider<AppExecutors> executorsProvider,
      Provider<BadgesBackendManager> managerProvider, Provider<BadgeStore> helperProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new BadgesFactory(executorsProvider, managerProvider, helperProvider, settingsProvider);
  }

  public static BadgesManager proxyProvideBadgesRepository(AppExecutors executors,
      BadgesBackendManager manager, BadgeStore helper, TimeFormatter settings) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideBadgesRepository(executors, manager, helper, settings));
  }
}
