/*
 * Writes a ViewModelProvider.Factory into an InsuranceClaimsActivity. Each injectMembers call
 * takes a value from the provider and passes it to injectFactory, which assigns the activity's
 * factory field.
 */
package app.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity;

import app.provider.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClaimsActivityInjector implements MembersInjector<InsuranceClaimsActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ClaimsActivityInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(InsuranceClaimsActivity instance) {
    // The provider is asked again on every injection, so injecting the same activity twice can
    // replace the field with a different factory, depending on the provider.
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.InsuranceClaimsActivity.factory")
  public static void injectFactory(InsuranceClaimsActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
