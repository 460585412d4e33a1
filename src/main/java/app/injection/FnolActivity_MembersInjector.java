package app.injection;

import com.cyrano.insurance.view.FnolActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Holds no state; only the static method sets the injector field on the activity.
 */
@DaggerGenerated
@QualifierMetadata
public final class FnolActivity_MembersInjector implements MembersInjector<FnolActivity> {
  /**
   * The signature string names the injected field and must match it.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.FnolActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(FnolActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
