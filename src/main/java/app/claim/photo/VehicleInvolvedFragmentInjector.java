package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.insurance.adapter.AutoPolicyAdapter;

/**
 * Marked as Dagger output. It fills two fields on a VehicleInvolvedFragment, the view model
 * factory and the policy list adapter, through separate static setters.
 */
@DaggerGenerated
@QualifierMetadata
public final class VehicleInvolvedFragmentInjector implements MembersInjector<VehicleInvolvedFragment> {
  /**
   * Each setter writes one field independently. Neither depends on the other having run first.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.VehicleInvolvedFragment.factory")
  public static void setFactory(VehicleInvolvedFragment instance,
      ViewModelProvider.Factory factory) {
      instance.factory = factory;
  }

  /**
   * The signature string must name the adapter field. The setter stores the given adapter without
   * checking it for null.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.VehicleInvolvedFragment.policyListAdapter")
  public static void setPolicyListAdapter(VehicleInvolvedFragment instance,
      AutoPolicyAdapter policyListAdapter) {
     instance.policyListAdapter = policyListAdapter;
  }
}
