/*
 * Fills the two injectable fields of a SettingsFragment, the time formatter and the
 * ViewModelProvider.Factory, from providers. injectMembers resolves both providers on each call
 * and writes the fields through the static setters. Those setters can also be called directly with
 * ready-made values. Each @InjectedFieldSignature names the exact fragment field that its setter
 * writes.
 */
package app.di.settings;

import androidx.lifecycle.ViewModelProvider;

import app.time.TimeFormatter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<TimeFormatter> dateTimeHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsFragmentMembersInjector(Provider<TimeFormatter> dateTimeHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Sets the formatter first and the factory second. Neither write depends on the other.
    injectDateTimeHelper(instance, dateTimeHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.SettingsFragment.dateTimeHelper")
  public static void injectDateTimeHelper(SettingsFragment instance,
      TimeFormatter dateTimeHelper) {
    // Assigns the field directly, so that field must be accessible from this package.
    instance.dateTimeHelper = dateTimeHelper;
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.SettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
