package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PolicyListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Each static method assigns one injected field directly. The fields must be visible from this
 * package.
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginFragmentInjector implements MembersInjector<InsuranceLoginFragment> {
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceLoginFragment.factory")
  public static void injectFactory(InsuranceLoginFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Takes a PolicyListAdapter, unlike the PolicyAdapter injected into the policy fragment.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceLoginFragment.policyListAdapter")
  public static void injectPolicyListAdapter(InsuranceLoginFragment instance,
      PolicyListAdapter policyListAdapter) {
    instance.policyListAdapter = policyListAdapter;
  }
}
