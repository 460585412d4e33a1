package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PolicyListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectFragmentInjector implements MembersInjector<InsuranceConnectFragment> {
  /**
   * Uses the same PolicyListAdapter type as the login fragment.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceConnectFragment.policyListAdapter")
  public static void injectPolicyListAdapter(InsuranceConnectFragment instance,
      PolicyListAdapter policyListAdapter) {
    instance.policyListAdapter = policyListAdapter;
  }

  /**
   * Here the field is named viewModelFactory, not factory as in the other fragments.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceConnectFragment.viewModelFactory")
  public static void injectViewModelFactory(InsuranceConnectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
