/*
 * Sets the dispatchingAndroidInjector field on a FnolActivity. injectMembers reads a
 * DispatchingAndroidInjector from the stored provider and writes it through the static method,
 * which other code can also call with a value it already holds.
 */
package app.injection;

import com.cyrano.insurance.view.FnolActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the activity's injector field from its provider; the static method does the assignment.
 */
@DaggerGenerated
@QualifierMetadata
public final class FnolActivity_MembersInjector implements MembersInjector<FnolActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public FnolActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(FnolActivity instance) {
    // The provider is read on each injection, so injecting the same activity twice overwrites the
    // field.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.insurance.view.FnolActivity.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(FnolActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // The field lives in another package, so it must be public for this write to compile. No null
    // check is made.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
