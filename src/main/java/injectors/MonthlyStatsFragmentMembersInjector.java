/*
 * Sets the factory field of a MonthlySummary from a ViewModelProvider.Factory provider kept since
 * construction. injectMembers reads the provider once per call and passes the value to the static
 * injectFactory, which can also be called on its own.
 */
package injectors;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import monthlystats.MonthlySummary;

@QualifierMetadata
@DaggerGenerated
public final class MonthlyStatsFragmentMembersInjector implements MembersInjector<MonthlySummary> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MonthlyStatsFragmentMembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(MonthlySummary instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is a direct field write from another package, so the field must be public.
   */
  @InjectedFieldSignature("com.cyrano.sense.monthlystats.fragments.MonthlyStatsFragment.factory")
  public static void injectFactory(MonthlySummary instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
