package app.di.notifications;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEventsTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterInboxFragmentInjector implements MembersInjector<NotificationCenterInboxFragment> {
    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterInboxFragment.analyticsTracker")
    public static void injectAnalyticsTracker(NotificationCenterInboxFragment instance,
            AnalyticsEventsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterInboxFragment.factory")
    public static void injectFactory(NotificationCenterInboxFragment instance,
            ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
