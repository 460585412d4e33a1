/*
 * Dagger members injector that sets the single factory field of a TriviaFragment. It calls get()
 * on the stored provider each time injectMembers runs, and injectFactory assigns the field
 * directly and can also be used on its own.
 */
package app.di.trivia;

import androidx.lifecycle.ViewModelProvider;

import trivia.TriviaFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TriviaFragment_MembersInjector implements MembersInjector<TriviaFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public TriviaFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(TriviaFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.trivia.fragments.TriviaFragment.factory")
  public static void injectFactory(TriviaFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
