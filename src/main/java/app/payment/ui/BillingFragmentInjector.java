package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Injects only the view model factory, which is written straight into the fragment's field.
 */
@QualifierMetadata
@DaggerGenerated
public final class BillingFragmentInjector implements MembersInjector<InsuranceBillingFragment> {
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceBillingFragment.factory")
  public static void injectFactory(InsuranceBillingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
