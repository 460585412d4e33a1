/*
 * Dagger subcomponent that injects a NotificationCenterDetailFragment; its Factory creates that
 * injector from the fragment instance handed to it when injection starts.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.notifications.NotificationCenterDetailFragment;

@Subcomponent
public interface SubcomponentFour extends AndroidInjector<NotificationCenterDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationCenterDetailFragment> { }

}
