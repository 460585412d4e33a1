package app.di.trivia;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TriviaFragment_MembersInjector implements MembersInjector<TriviaFragment> {
  @Override
  public void injectMembers(TriviaFragment instance) {
    // Members are set through the static inject method.
  }

  @InjectedFieldSignature("com.cyrano.sense.trivia.fragments.TriviaFragment.factory")
  public static void injectFactory(TriviaFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
