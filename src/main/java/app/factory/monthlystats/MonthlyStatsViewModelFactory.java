/*
 * Builds a MonthlyStatsFragmentViewModel for Dagger from a stats repository, a UI state model and
 * a TimeFormatter. get resolves all three providers on each call and forwards them to newInstance,
 * so each call returns a new view model. create builds the factory from the same three providers.
 */
package app.factory.monthlystats;

import app.monthlystats.MonthlyStatsRepository;
import app.time.TimeFormatter;
import uistate.UiStateModel;

import app.provider.Provider;

import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsViewModelFactory implements Factory<MonthlyStatsFragmentViewModel> {
  private final Provider<MonthlyStatsRepository> statsProvider;

  private final Provider<UiStateModel> userProvider;

  private final Provider<TimeFormatter> sessionProvider;

  public MonthlyStatsViewModelFactory(Provider<MonthlyStatsRepository> statsProvider,
      Provider<UiStateModel> userProvider, Provider<TimeFormatter> sessionProvider) {
    this.statsProvider = statsProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MonthlyStatsFragmentViewModel get() {
    // Arguments go in constructor order: repository, UI state, then formatter. The sessionProvider
    // field is the one that supplies the TimeFormatter.
    return newInstance(statsProvider.get(), userProvider.get(), sessionProvider.get());
  }

  public static MonthlyStatsViewModelFactory create(Provider<MonthlyStatsRepository> statsProvider,
      Provider<UiStateModel> userProvider, Provider<TimeFormatter> sessionProvider) {
    return new MonthlyStatsViewModelFactory(statsProvider, userProvider, sessionProvider);
  }

  /**
   * Here the parameters are plain values rather than providers, so callers can construct the view
   * model directly.
   */
  public static MonthlyStatsFragmentViewModel newInstance(MonthlyStatsRepository statsProvider,
      UiStateModel userProvider, TimeFormatter sessionProvider) {
    return new MonthlyStatsFragmentViewModel(statsProvider, userProvider, sessionProvider);
  }
}
