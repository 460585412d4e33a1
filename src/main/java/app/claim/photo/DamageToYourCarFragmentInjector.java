package app.claim.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Marked as Dagger output. It fills the factory field of a DamageToYourCarFragment before use.
 */
@DaggerGenerated
@QualifierMetadata
public final class DamageToYourCarFragmentInjector implements MembersInjector<FnolDamagePhotoFragment> {
  /**
   * The signature string identifies the assigned field. Keep it matched to the fragment's factory
   * field.
   */
  @InjectedFieldSignature("com.cyrano.insurance.view.fragment.fnol.auto.DamageToYourCarFragment.factory")
  public static void setFactory(FnolDamagePhotoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
