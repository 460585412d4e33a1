/*
 * Fills the view model factory and the navigation event bus of a ConnectInsuranceActivity for
 * Dagger. Each static method writes one field straight onto the given activity. The annotation
 * above each method records which field it fills.
 */
package app.factory.onboarding;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.NavigationEventBus;

import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConnectInsuranceActivityMembersInjector implements MembersInjector<ConnectInsuranceActivity> {
  @Override
  public void injectMembers(ConnectInsuranceActivity instance) {
    // Fields are injected through the static methods below.
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity.factory")
  public static void injectFactory(ConnectInsuranceActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field write from another package, so the activity's factory and
    // cyranoSenseNavigator fields must be public for this to compile.
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity.cyranoSenseNavigator")
  public static void injectCyranoSenseNavigator(ConnectInsuranceActivity instance,
      NavigationEventBus cyranoSenseNavigator) {
    instance.cyranoSenseNavigator = cyranoSenseNavigator;
  }
}
