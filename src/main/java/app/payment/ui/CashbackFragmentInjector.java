/*
 * Fills two fields of a CashbackHistoryFragment: a BackPressedDispatcher and a
 * ViewModelProvider.Factory. injectMembers asks each provider for one value and writes it through
 * the matching static setter.
 */
package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
@DaggerGenerated
public final class CashbackFragmentInjector implements MembersInjector<CashbackHistoryFragment> {
  private final Provider<BackPressedDispatcher> backPressedClientProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CashbackFragmentInjector(Provider<BackPressedDispatcher> backPressedClientProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.backPressedClientProvider = backPressedClientProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(CashbackHistoryFragment instance) {
    // The dispatcher is set before the factory. If the dispatcher provider throws, the factory
    // provider is never asked and the fragment's factory field stays unset.
    injectBackPressedClient(instance, backPressedClientProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceCashbackFragment.backPressedClient")
  public static void injectBackPressedClient(CashbackHistoryFragment instance,
      BackPressedDispatcher backPressedClient) {
    // A direct assignment that overwrites any earlier value and checks nothing, including null.
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceCashbackFragment.factory")
  public static void injectFactory(CashbackHistoryFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
