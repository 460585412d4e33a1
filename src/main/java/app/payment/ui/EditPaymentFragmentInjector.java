/*
 * Supplies an UpdatePaymentFragment with a ViewModelProvider.Factory. injectMembers takes one from
 * the provider per call and stores it through injectFactory.
 */
package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EditPaymentFragmentInjector implements MembersInjector<UpdatePaymentFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditPaymentFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(UpdatePaymentFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceEditPaymentFragment.factory")
  public static void injectFactory(UpdatePaymentFragment instance,
      ViewModelProvider.Factory factory) {
    // A direct assignment: a second injection replaces the first factory, and a null value is
    // stored as it is.
    instance.factory = factory;
  }
}
