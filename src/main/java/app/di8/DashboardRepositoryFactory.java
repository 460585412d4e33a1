/*
 * Assembles a DashboardRepository from six dependencies: the Context, AppExecutors, the dashboard
 * and badges backend managers, a BadgeStore and a TimeFormatter. The constructor stores one
 * provider per dependency. get() resolves all six in a fixed order and passes them positionally to
 * the static provide method, which forwards them to ManagerModule and rejects a null result.
 * Nothing is cached here, so every get() resolves each provider again.
 */
package app.di8;

import android.content.Context;

import app.dashboard.DashboardRepository;
import app.glide.AppExecutors;
import app.provider.Provider;
import app.repository2.BadgeStore;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager;
import com.cyrano.sense.datarepository.remote.manager.DashboardBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class DashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppExecutors passed as the second argument, named utils in the provide method.
   */
  private final Provider<AppExecutors> ratingProvider;

  private final Provider<DashboardBackendManager> dashboardManagerProvider;

  private final Provider<BadgeStore> cacheProvider;

  private final Provider<BadgesBackendManager> badgesManagerProvider;

  /**
   * Supplies the TimeFormatter passed last, as the settings argument.
   */
  private final Provider<TimeFormatter> settingsProvider;

  public DashboardRepositoryFactory(Provider<Context> contextProvider,
      Provider<AppExecutors> ratingProvider,
      Provider<DashboardBackendManager> dashboardManagerProvider,
      Provider<BadgeStore> cacheProvider, Provider<BadgesBackendManager> badgesManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.contextProvider = contextProvider;
    this.ratingProvider = ratingProvider;
    this.dashboardManagerProvider = dashboardManagerProvider;
    this.cacheProvider = cacheProvider;
    this.badgesManagerProvider = badgesManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DashboardRepository get() {
    // Java evaluates these arguments left to right, so the Context is resolved first. The order
    // must match the parameter list of provideDashboardRepository.
    return provideDashboardRepository(contextProvider.get(), ratingProvider.get(), dashboardManagerProvider.get(), cacheProvider.get(), badgesManagerProvider.get(), settingsProvider.get());
  }

  public static DashboardRepositoryFactory create(Provider<Context> contextProvider,
      Provider<AppExecutors> ratingProvider,
      Provider<DashboardBackendManager> dashboardManagerProvider,
      Provider<BadgeStore> cacheProvider, Provider<BadgesBackendManager> badgesManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new DashboardRepositoryFactory(contextProvider, ratingProvider, dashboardManagerProvider, cacheProvider, badgesManagerProvider, settingsProvider);
  }

  /**
   * Static entry point that can be used without a factory instance. It checks only the module's
   * result, not its own inputs, and relies on ManagerModule for construction.
   */
  public static DashboardRepository provideDashboardRepository(Context context,
      AppExecutors utils, DashboardBackendManager backendManager, BadgeStore cache,
      BadgesBackendManager badgesManager, TimeFormatter settings) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideDashboardRepository(context, utils, backendManager, cache, badgesManager, settings));
  }
}
