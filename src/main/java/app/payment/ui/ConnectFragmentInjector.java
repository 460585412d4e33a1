/*
 * Injects an AutoInsurancePoliciesFragment with a PolicyListAdapter and a
 * ViewModelProvider.Factory. injectMembers calls each provider once, adapter first, and stores the
 * results through two static setters that assign the fragment's fields directly.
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
public final class ConnectFragmentInjector implements MembersInjector<AutoInsurancePoliciesFragment> {
  private final Provider<PolicyListAdapter> policyListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConnectFragmentInjector(Provider<PolicyListAdapter> policyListAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.policyListAdapterProvider = policyListAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AutoInsurancePoliciesFragment instance) {
    // Order matters only on failure: if the adapter provider throws, the view model factory is
    // never requested or set.
    injectPolicyListAdapter(instance, policyListAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceConnectFragment.policyListAdapter")
  public static void injectPolicyListAdapter(AutoInsurancePoliciesFragment instance,
      PolicyListAdapter policyListAdapter) {
    // The provider decides whether each fragment gets its own adapter or a shared one; this setter
    // only stores the reference it is given, and it does not check for null.
    instance.policyListAdapter = policyListAdapter;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceConnectFragment.viewModelFactory")
  public static void injectViewModelFactory(AutoInsurancePoliciesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
