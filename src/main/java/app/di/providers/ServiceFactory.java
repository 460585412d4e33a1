/*
 * Supplies CashbackComponentViewModel by calling its constructor directly with a
 * MonthlyStatsRepository and an AnalyticsEventsTracker, with no module method in between.
 */
package app.di.providers;

import analytics.AnalyticsEventsTracker;
import app.monthlystats.MonthlyStatsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Unlike the chatbot factories, this one records no scope, and each get() builds a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<CashbackComponentViewModel> {
  private final Provider<MonthlyStatsRepository> dependencyProvider;

  private final Provider<AnalyticsEventsTracker> clientProvider;

  public ServiceFactory(Provider<MonthlyStatsRepository> dependencyProvider,
      Provider<AnalyticsEventsTracker> clientProvider) {
    this.dependencyProvider = dependencyProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CashbackComponentViewModel get() {
    return newInstance(dependencyProvider.get(), clientProvider.get());
  }

  public static ServiceFactory create(Provider<MonthlyStatsRepository> dependencyProvider,
      Provider<AnalyticsEventsTracker> clientProvider) {
    return new ServiceFactory(dependencyProvider, clientProvider);
  }

  public static CashbackComponentViewModel newInstance(MonthlyStatsRepository dependency,
      AnalyticsEventsTracker client) {
    // No null check is applied here, because a constructor call cannot yield null.
    return new CashbackComponentViewModel(dependency, client);
  }
}
