/*
 * Builds a MonthlyStatsMonthSelectorFragmentViewModel for Dagger from a stats repository and a UI
 * state model. get asks each provider for a value on every call and passes both to newInstance, so
 * each get yields a new view model. create is the static way to build the factory itself.
 */
package app.factory.monthlystats;

import app.monthlystats.MonthlyStatsRepository;
import uistate.UiStateModel;

import app.provider.Provider;

import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorFragmentViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsMonthSelectorViewModelFactory implements Factory<MonthlyStatsMonthSelectorFragmentViewModel> {
  private final Provider<MonthlyStatsRepository> statsProvider;

  private final Provider<UiStateModel> userProvider;

  public MonthlyStatsMonthSelectorViewModelFactory(Provider<MonthlyStatsRepository> statsProvider,
      Provider<UiStateModel> userProvider) {
    this.statsProvider = statsProvider;
    this.userProvider = userProvider;
  }

  @Override
  public MonthlyStatsMonthSelectorFragmentViewModel get() {
    // Provider values are passed in constructor order: the repository first, then the UI state.
    return newInstance(statsProvider.get(), userProvider.get());
  }

  public static MonthlyStatsMonthSelectorViewModelFactory create(
      Provider<MonthlyStatsRepository> statsProvider, Provider<UiStateModel> userProvider) {
    return new MonthlyStatsMonthSelectorViewModelFactory(statsProvider, userProvider);
  }

  /**
   * Despite the provider-like parameter names, this takes already resolved values, so it can build
   * the view model without any providers.
   */
  public static MonthlyStatsMonthSelectorFragmentViewModel newInstance(
      MonthlyStatsRepository statsProvider, UiStateModel userProvider) {
    return new MonthlyStatsMonthSelectorFragmentViewModel(statsProvider, userProvider);
  }
}
