package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PolicyAdapter;
import app.insurance.adapter.PolicyDocumentAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * The two adapters have different types. documentListAdapter takes a PolicyDocumentAdapter, and
 * policyListAdapter takes a PolicyAdapter, not a PolicyListAdapter.
 */
@QualifierMetadata
@DaggerGenerated
public final class PolicyFragmentInjector implements MembersInjector<InsurancePolicyFragment> {
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.documentListAdapter")
  public static void injectDocumentListAdapter(InsurancePolicyFragment instance,
      PolicyDocumentAdapter documentListAdapter) {
    instance.documentListAdapter = documentListAdapter;
  }

  /**
   * Only the view model factory is shared with the other injectors. The adapters are specific to
   * this fragment.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.factory")
  public static void injectFactory(InsurancePolicyFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.policyListAdapter")
  public static void injectPolicyListAdapter(InsurancePolicyFragment instance,
      PolicyAdapter policyListAdapter) {
    instance.policyListAdapter = policyListAdapter;
  }
}
