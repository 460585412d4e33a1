/*
 * Fills the viewModelFactory field of a RewardEmailVerificationFragment. injectMembers reads one
 * ViewModelProvider.Factory from the stored provider and passes it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package app.di.factories2;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Holds only the factory provider; the static injector method below sets the field.
 */
@DaggerGenerated
@QualifierMetadata
public final class RewardEmailFragment_MembersInjector implements MembersInjector<RewardEmailVerificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RewardEmailFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RewardEmailVerificationFragment instance) {
    // The provider is read on every injection, and nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("app.di.factories2.RewardEmailVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(RewardEmailVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check. The field must be visible from this package
    // for the write to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
