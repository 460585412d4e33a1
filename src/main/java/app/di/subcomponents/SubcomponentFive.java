/*
 * Dagger subcomponent that injects a NotificationCenterInboxFragment; its Factory creates that
 * injector from the fragment instance handed to it when injection starts.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.notifications.NotificationCenterInboxFragment;

@Subcomponent
public interface SubcomponentFive extends AndroidInjector<NotificationCenterInboxFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationCenterInboxFragment> { }

}
