/*
 * Supplies a PolicyConnectFragment with a ViewModelProvider.Factory and a PolicyListAdapter.
 * injectMembers fetches the factory first and the adapter second, each from its own provider. It
 * writes them through static setters that assign the fields directly.
 */
package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PolicyListAdapter;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoginFragmentInjector implements MembersInjector<PolicyConnectFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PolicyListAdapter> policyListAdapterProvider;

  public LoginFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PolicyListAdapter> policyListAdapterProvider) {
    this.factoryProvider = factoryProvider;
    this.policyListAdapterProvider = policyListAdapterProvider;
  }

  @Override
  public void injectMembers(PolicyConnectFragment instance) {
    // The factory is assigned before the adapter provider is asked. If that provider throws, the
    // fragment keeps the new factory but its adapter field stays unset.
    injectFactory(instance, factoryProvider.get());
    injectPolicyListAdapter(instance, policyListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceLoginFragment.factory")
  public static void injectFactory(PolicyConnectFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceLoginFragment.policyListAdapter")
  public static void injectPolicyListAdapter(PolicyConnectFragment instance,
      PolicyListAdapter policyListAdapter) {
    // A reference assignment with no null check; the provider alone decides whether the adapter is
    // shared.
    instance.policyListAdapter = policyListAdapter;
  }
}
