/*
 * Assigns two fields of an existing LoginActivity, a navigation event bus and a
 * ViewModelProvider.Factory, from the providers given to the constructor. injectMembers reads the
 * navigator provider first and then the factory provider, handing each value to a static method
 * that writes one field.
 */
package app.login.inject;

import androidx.lifecycle.ViewModelProvider;

import com.cyrano.sense.presentation.feature.LoginActivity;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.navigation.NavigationEventBus;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  @Override
  public void injectMembers(LoginActivity instance) {
    injectCyranoSenseNavigator(instance, cyranoSenseNavigatorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  private final Provider<NavigationEventBus> cyranoSenseNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LoginActivityMembersInjector(
      Provider<NavigationEventBus> cyranoSenseNavigatorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.cyranoSenseNavigatorProvider = cyranoSenseNavigatorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The activity is imported from another package, so this direct write requires the field to be
   * public; the argument is not checked, and null leaves the field null.
   */
  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.LoginActivity.factory")
  public static void injectFactory(LoginActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.LoginActivity.cyranoSenseNavigator")
  public static void injectCyranoSenseNavigator(LoginActivity instance,
      NavigationEventBus cyranoSenseNavigator) {
    instance.cyranoSenseNavigator = cyranoSenseNavigator;
  }
}
