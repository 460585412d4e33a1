/*
 * Supplies the RewardsNotificationStore by passing a Context, a NewsBackendManager and a
 * TimeFormatter to RewardsModule.INSTANCE.provideRewardsStore. There is no module field because
 * that module is reached through its static INSTANCE. get resolves the three providers on every
 * call, and a null store raises NullPointerException.
 */
package app.di6;

import android.content.Context;

import app.time.TimeFormatter;
import com.cyrano.sense.datarepository.remote.manager.NewsBackendManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import preferences.RewardsNotificationStore;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class NewsRepositoryFactory implements Factory<RewardsNotificationStore> {
  /**
   * Context with ForApplication qualifier metadata.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NewsBackendManager> newsBackendManagerProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public NewsRepositoryFactory(Provider<Context> contextProvider,
      Provider<NewsBackendManager> newsBackendManagerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.contextProvider = contextProvider;
    this.newsBackendManagerProvider = newsBackendManagerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public RewardsNotificationStore get() {
    // The provider order must match provideNewsRepository's parameters: context, backend manager,
    // then formatter. The factory binds the type its get returns, RewardsNotificationStore,
    // regardless of the class and method names.
    return provideNewsRepository(contextProvider.get(), newsBackendManagerProvider.get(), timeFormatterProvider.get());
  }

  public static NewsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<NewsBackendManager> newsBackendManagerProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new NewsRepositoryFactory(contextProvider, newsBackendManagerProvider, timeFormatterProvider);
  }

  public static RewardsNotificationStore provideNewsRepository(Context context,
      NewsBackendManager newsBackendManager, TimeFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(RewardsModule.INSTANCE.provideRewardsStore(context, newsBackendManager, formatter));
  }
}
