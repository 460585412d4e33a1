package app.di.factories2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Holds no state; only the static injector method below is used to set the field.
 */
@DaggerGenerated
@QualifierMetadata
public final class RewardEmailFragment_MembersInjector implements MembersInjector<RewardEmailFragment> {
  /**
   * The signature string names the target field; it must stay in step with the field assigned
   * below.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.rewardemail.RewardEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(RewardEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
