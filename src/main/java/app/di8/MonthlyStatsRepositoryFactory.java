/*
 * Creates the MonthlyStatsRepository by combining the monthly-stats backend manager with a
 * TimeFormatter. Both come from providers captured in the constructor and are resolved anew on
 * every get(). ManagerModule then builds the repository, and the null check turns a missing result
 * into a NullPointerException. No instance is stored, although the metadata records a Singleton
 * scope.
 */
package app.di8;

import app.monthlystats.MonthlyStatsRepository;
import app.provider.Provider;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsRepositoryFactory implements Factory<MonthlyStatsRepository> {
  private final Provider<MonthlyStatsBackendManager> monthlyStatsManagerProvider;

  /**
   * Yields the TimeFormatter that the module receives under the name settings.
   */
  private final Provider<TimeFormatter> settingsProvider;

  public MonthlyStatsRepositoryFactory(
      Provider<MonthlyStatsBackendManager> monthlyStatsManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.monthlyStatsManagerProvider = monthlyStatsManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MonthlyStatsRepository get() {
    return provideMonthlyStatsRepository(monthlyStatsManagerProvider.get(), settingsProvider.get());
  }

  public static MonthlyStatsRepositoryFactory create(
      Provider<MonthlyStatsBackendManager> monthlyStatsManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new MonthlyStatsRepositoryFactory(monthlyStatsManagerProvider, settingsProvider);
  }

  /**
   * Can be called directly with dependencies that are already resolved; the factory's get() is a
   * thin wrapper around it.
   */
  public static MonthlyStatsRepository provideMonthlyStatsRepository(
      MonthlyStatsBackendManager monthlyStatsManager, TimeFormatter settings) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideMonthlyStatsRepository(monthlyStatsManager, settings));
  }
}
