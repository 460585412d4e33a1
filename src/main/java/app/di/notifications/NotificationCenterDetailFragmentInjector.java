/*
 * Sets the ViewModelProvider.Factory field of NotificationCenterDetailFragment. On each call,
 * injectMembers draws one factory from the provider and hands it to the static injectFactory.
 * injectFactory writes the field directly and can also be called on its own.
 */
package app.di.notifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterDetailFragmentInjector implements MembersInjector<NotificationCenterDetailFragment> {
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public NotificationCenterDetailFragmentInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(NotificationCenterDetailFragment instance) {
        // get runs on every injection, so whether fragments share a factory depends on how the
        // provider is scoped.
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * The annotation records the fully qualified name of the field this method writes.
     */
    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterDetailFragment.factory")
    public static void injectFactory(NotificationCenterDetailFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
