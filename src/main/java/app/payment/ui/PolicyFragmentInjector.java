/*
 * Populates a PolicyFragment with three dependencies: a PolicyDocumentAdapter, a
 * ViewModelProvider.Factory and a PolicyAdapter. injectMembers asks the three providers in that
 * order, one value each, and routes each value to a static setter that assigns the matching field.
 * The setters can also be called one at a time to set a single field.
 */
package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.insurance.adapter.PolicyAdapter;
import app.insurance.adapter.PolicyDocumentAdapter;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PolicyFragmentInjector implements MembersInjector<PolicyFragment> {
  /**
   * The two adapter providers have different types, PolicyDocumentAdapter and PolicyAdapter, so
   * swapping them in the constructor fails to compile.
   */
  private final Provider<PolicyDocumentAdapter> documentListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PolicyAdapter> policyListAdapterProvider;

  public PolicyFragmentInjector(Provider<PolicyDocumentAdapter> documentListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PolicyAdapter> policyListAdapterProvider) {
    this.documentListAdapterProvider = documentListAdapterProvider;
    this.factoryProvider = factoryProvider;
    this.policyListAdapterProvider = policyListAdapterProvider;
  }

  @Override
  public void injectMembers(PolicyFragment instance) {
    // Fields are set one at a time. An exception from a later provider leaves the earlier fields
    // already assigned and the later ones untouched.
    injectDocumentListAdapter(instance, documentListAdapterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPolicyListAdapter(instance, policyListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.documentListAdapter")
  public static void injectDocumentListAdapter(PolicyFragment instance,
      PolicyDocumentAdapter documentListAdapter) {
    instance.documentListAdapter = documentListAdapter;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.factory")
  public static void injectFactory(PolicyFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsurancePolicyFragment.policyListAdapter")
  public static void injectPolicyListAdapter(PolicyFragment instance,
      PolicyAdapter policyListAdapter) {
    // Plain assignment without null checks; calling it again replaces the adapter.
    instance.policyListAdapter = policyListAdapter;
  }
}
