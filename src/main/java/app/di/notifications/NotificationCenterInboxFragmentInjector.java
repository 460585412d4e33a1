/*
 * Fills the analytics tracker and view model factory fields of NotificationCenterInboxFragment.
 * injectMembers calls each provider's get once per injection, the tracker first and then the
 * factory. It passes the results to static setters that assign the fields directly. Each static
 * setter can also be called alone to set just its own field.
 */
package app.di.notifications;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEventsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterInboxFragmentInjector implements MembersInjector<NotificationCenterInboxFragment> {
    /**
     * Held as a Provider rather than a value, so a fresh lookup happens on each injection.
     */
    private final Provider<AnalyticsEventsTracker> analyticsTrackerProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public NotificationCenterInboxFragmentInjector(
            Provider<AnalyticsEventsTracker> analyticsTrackerProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public void injectMembers(NotificationCenterInboxFragment instance) {
        // Each get is evaluated right before its field is assigned, so the tracker is set before
        // the factory is obtained.
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterInboxFragment.analyticsTracker")
    public static void injectAnalyticsTracker(NotificationCenterInboxFragment instance,
            AnalyticsEventsTracker analyticsTracker) {
        // Assigns without checks; whatever the caller passes, including null, is stored as given.
        instance.analyticsTracker = analyticsTracker;
    }

    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterInboxFragment.factory")
    public static void injectFactory(NotificationCenterInboxFragment instance,
            ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
