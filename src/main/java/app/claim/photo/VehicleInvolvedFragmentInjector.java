/*
 * Injects two fields of a FnolVehicleFragmentProvider, a ViewModelProvider.Factory and an
 * AutoPolicyAdapter, each taken from its own provider. injectMembers fetches them in turn and
 * writes each through its own static setter.
 */
package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.insurance.adapter.AutoPolicyAdapter;

@DaggerGenerated
@QualifierMetadata
public final class VehicleInvolvedFragmentInjector implements MembersInjector<FnolVehicleFragmentProvider> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;
  /**
   * Held as a provider, so each injected instance gets the adapter the provider returns at
   * injection time.
   */
  private final Provider<AutoPolicyAdapter> policyListAdapterProvider;

  public VehicleInvolvedFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<AutoPolicyAdapter> policyListAdapterProvider) {
    this.factoryProvider = factoryProvider;
    this.policyListAdapterProvider = policyListAdapterProvider;
  }

  @Override
  public void injectMembers(FnolVehicleFragmentProvider instance) {
    // The factory is fetched and set before the adapter, so if the adapter provider throws, the
    // factory field is already filled.
    setFactory(instance, factoryProvider.get());
    setPolicyListAdapter(instance, policyListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.VehicleInvolvedFragment.factory")
  public static void setFactory(FnolVehicleFragmentProvider instance,
      ViewModelProvider.Factory factory) {
      instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.VehicleInvolvedFragment.policyListAdapter")
  public static void setPolicyListAdapter(FnolVehicleFragmentProvider instance,
      AutoPolicyAdapter policyListAdapter) {
     // Like setFactory, a plain assignment that replaces any adapter already in the field.
     instance.policyListAdapter = policyListAdapter;
  }
}
