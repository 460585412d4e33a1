/*
 * Fills three fields of a MonthlyStatsMonthSelectorFragment after the fragment already exists. The
 * values come from providers kept since construction: a BackPressedDispatcher, a
 * ViewModelProvider.Factory and a TimeFormatter. injectMembers asks each provider once per call
 * and passes the value to a static setter that writes the matching field. Until injectMembers
 * runs, this class has set none of those fields. Each static setter can also be called on its own
 * to set a single field.
 */
package injectors;

import androidx.lifecycle.ViewModelProvider;

import app.time.TimeFormatter;

import analytics.BackPressedDispatcher;

import com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class MonthSelectorFragmentMembersInjector implements MembersInjector<MonthlyStatsMonthSelectorFragment> {
  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<TimeFormatter> dateTimeHelperProvider;

  public MonthSelectorFragmentMembersInjector(
      Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TimeFormatter> dateTimeHelperProvider) {
    this.backPressedClientProvider = backPressedClientProvider;
    this.factoryProvider = factoryProvider;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  /**
   * Fields are written in the order backPressedClient, factory, then dateTimeHelper. If a
   * provider's get throws, the fields before it are already written and the ones after it stay
   * unset.
   */
  @Override
  public void injectMembers(MonthlyStatsMonthSelectorFragment instance) {
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
  }

  /**
   * The signature annotation names the field this setter writes. Because the assignment reaches
   * into a class in another package, that field must be public for this to compile.
   */
  @InjectedFieldSignature("com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment.backPressedClient")
  public static void injectBackPressedClient(MonthlyStatsMonthSelectorFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment.factory")
  public static void injectFactory(MonthlyStatsMonthSelectorFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment.dateTimeHelper")
  public static void injectDateTimeHelper(MonthlyStatsMonthSelectorFragment instance,
      TimeFormatter dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }
}
