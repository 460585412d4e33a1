/*
 * Builds a LeaderboardRepository from a LeaderboardBackendManager and a TimeFormatter, each taken
 * from its own provider when get() runs. The static provideLeaderboardRepository forwards both to
 * ManagerModule and throws NullPointerException if the module returns null. The Singleton scope is
 * only recorded as metadata; this class does not memoize, so two get() calls mean two module
 * calls.
 */
package app.di8;

import app.provider.Provider;
import app.time.TimeFormatter;

import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import leaderboard3.LeaderboardRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardRepositoryFactory implements Factory<LeaderboardRepository> {
  private final Provider<LeaderboardBackendManager> leaderboardManagerProvider;

  /**
   * Supplies the TimeFormatter handed to the module as settings.
   */
  private final Provider<TimeFormatter> settingsProvider;

  public LeaderboardRepositoryFactory(
      Provider<LeaderboardBackendManager> leaderboardManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    this.leaderboardManagerProvider = leaderboardManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LeaderboardRepository get() {
    // Arguments are resolved in declaration order, the backend manager first and then the
    // formatter.
    return provideLeaderboardRepository(leaderboardManagerProvider.get(), settingsProvider.get());
  }

  public static LeaderboardRepositoryFactory create(
      Provider<LeaderboardBackendManager> leaderboardManagerProvider,
      Provider<TimeFormatter> settingsProvider) {
    return new LeaderboardRepositoryFactory(leaderboardManagerProvider, settingsProvider);
  }

  public static LeaderboardRepository provideLeaderboardRepository(
      LeaderboardBackendManager leaderboardManager, TimeFormatter settings) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideLeaderboardRepository(leaderboardManager, settings));
  }
}
