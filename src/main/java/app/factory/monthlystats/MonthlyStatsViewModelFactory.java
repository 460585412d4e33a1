package app.factory.monthlystats;

import app.monthlystats.MonthlyStatsRepository;
import app.time.TimeFormatter;
import app.ui.UiStateModel;

import app.provider.a;

import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that builds a new view model on every get call; it holds providers, not
 * instances, so each dependency is resolved only when a view model is made.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsViewModelFactory implements Factory<MonthlyStatsFragmentViewModel> {
  private final a<MonthlyStatsRepository> statsProvider;

  private final a<UiStateModel> userProvider;

  private final a<TimeFormatter> sessionProvider;

  public MonthlyStatsViewModelFactory(a<MonthlyStatsRepository> statsProvider,
      a<UiStateModel> userProvider, a<TimeFormatter> sessionProvider) {
    this.statsProvider = statsProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MonthlyStatsFragmentViewModel get() {
    // Provider order must match the view model constructor: repository, UI state model, time
    // formatter.
    return newInstance(statsProvider.get(), userProvider.get(), sessionProvider.get());
  }

  public static MonthlyStatsViewModelFactory create(a<MonthlyStatsRepository> statsProvider,
      a<UiStateModel> userProvider, a<TimeFormatter> sessionProvider) {
    return new MonthlyStatsViewModelFactory(statsProvider, userProvider, sessionProvider);
  }

  /**
   * Builds the view model directly from ready instances, without providers.
   */
  public static MonthlyStatsFragmentViewModel newInstance(MonthlyStatsRepository statsProvider,
      UiStateModel userProvider, TimeFormatter sessionProvider) {
    return new MonthlyStatsFragmentViewModel(statsProvider, userProvider, sessionProvider);
  }
}
