/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * PushNotificationsFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.pushsettings.PushNotificationsFragment;

@Subcomponent
public interface PushNotificationsSubcomponent extends AndroidInjector<PushNotificationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushNotificationsFragment> { }

}
