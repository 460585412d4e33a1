package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Marked as Dagger output. It only assigns the factory field on a DateFragment.
 */
@DaggerGenerated
@QualifierMetadata
public final class DateFragmentInjector implements MembersInjector<FnolDateTimeFragment> {
  /**
   * The signature string must keep naming the field that the setter below assigns.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.DateFragment.factory")
  public static void setFactory(FnolDateTimeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
