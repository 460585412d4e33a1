/*
 * Fills the dispatchingAndroidInjector field of an InsuranceLoginActivity. The constructor keeps a
 * provider, and each injectMembers call reads one DispatchingAndroidInjector from it and hands it
 * to the static method that assigns the field.
 */
package app.injection;

import com.cyrano.insurance.view.InsuranceLoginActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the injector field on the login activity from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class InsuranceLoginActivity_MembersInjector implements MembersInjector<InsuranceLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public InsuranceLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(InsuranceLoginActivity instance) {
    // The provider is read on every call, so repeated injection may replace the field with a
    // different injector.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.InsuranceLoginActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(InsuranceLoginActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // The field is written directly from another package, so it must be public. Null values are
    // stored without a check.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
