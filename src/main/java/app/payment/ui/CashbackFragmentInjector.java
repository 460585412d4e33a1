package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import analytics.BackPressedDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * One of the injected fields is requested with the ForActivity qualifier, so the graph must bind
 * that qualified key.
 */
@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
@DaggerGenerated
public final class CashbackFragmentInjector implements MembersInjector<InsuranceCashbackFragment> {
  /**
   * Receives a BackPressedDispatcher, stored under the field name backPressedClient.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceCashbackFragment.backPressedClient")
  public static void injectBackPressedClient(InsuranceCashbackFragment instance,
      BackPressedDispatcher backPressedClient) {
    instance.backPressedClient = backPressedClient;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceCashbackFragment.factory")
  public static void injectFactory(InsuranceCashbackFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
