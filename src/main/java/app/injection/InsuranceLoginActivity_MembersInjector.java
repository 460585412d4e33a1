package app.injection;

import com.cyrano.insurance.view.InsuranceLoginActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Holds no state; only the static method sets the injector field on the login activity.
 */
@DaggerGenerated
@QualifierMetadata
public final class InsuranceLoginActivity_MembersInjector implements MembersInjector<InsuranceLoginActivity> {
  /**
   * The signature string names the injected field and must match it, or injection fails to match
   * the binding.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.InsuranceLoginActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(InsuranceLoginActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
