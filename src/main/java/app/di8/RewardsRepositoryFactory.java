/*
 * Builds a RewardsSource from two inputs, a RewardsBackendManager and a TimeFormatter, passing
 * them to ManagerModule.INSTANCE.provideRewardsRepository. Both are fetched from their providers
 * only when get() runs. The static provideRewardsRepository lets callers supply the two values
 * directly, and both paths share the same null check.
 */
package app.di8;

import com.cyrano.sense.datarepository.remote.manager.RewardsBackendManager;

import app.provider.Provider;
import app.rewards2.RewardsSource;
import app.time.TimeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardsRepositoryFactory implements Factory<RewardsSource> {
  private final Provider<RewardsBackendManager> rewardsBackendManagerProvider;

  /**
   * Supplies the TimeFormatter that is passed alongside the backend manager.
   */
  private final Provider<TimeFormatter> repositoryProvider;

  public RewardsRepositoryFactory(
      Provider<RewardsBackendManager> rewardsBackendManagerProvider,
      Provider<TimeFormatter> repositoryProvider) {
    this.rewardsBackendManagerProvider = rewardsBackendManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the backend manager is resolved before the
   * formatter. Any side effects of those provider calls happen in that order.
   */
  @Override
  public RewardsSource get() {
    return provideRewardsRepository(rewardsBackendManagerProvider.get(), repositoryProvider.get());
  }

  public static RewardsRepositoryFactory create(
      Provider<RewardsBackendManager> rewardsBackendManagerProvider,
      Provider<TimeFormatter> repositoryProvider) {
    return new RewardsRepositoryFactory(rewardsBackendManagerProvider, repositoryProvider);
  }

  /**
   * Argument order must match ManagerModule.provideRewardsRepository. Because the two parameter
   * types differ, a swap would fail to compile rather than pass the wrong values.
   */
  public static RewardsSource provideRewardsRepository(RewardsBackendManager rewardsManager,
      TimeFormatter repository) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideRewardsRepository(rewardsManager, repository));
  }
}
