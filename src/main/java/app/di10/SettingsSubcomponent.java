/*
 * Dagger subcomponent whose factory builds a member injector for SettingsFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.settings.SettingsFragment;

@Subcomponent
public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> { }

}
