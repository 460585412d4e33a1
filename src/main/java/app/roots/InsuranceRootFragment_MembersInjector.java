/*
 * Supplies an InsuranceRootFragment with a view model factory. Each injectMembers call pulls one
 * factory from the stored provider, and the static setter writes it into the fragment's factory
 * field.
 */
package app.roots;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class InsuranceRootFragment_MembersInjector implements MembersInjector<InsuranceRootFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public InsuranceRootFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(InsuranceRootFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be called on its own with a factory already at hand. It performs no null check and
   * replaces any earlier value.
   */
  @InjectedFieldSignature("com.cyrano.sense.roots.InsuranceRootFragment.factory")
  public static void injectFactory(InsuranceRootFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
