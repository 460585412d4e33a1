package app.di.notifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationCenterDetailFragmentInjector implements MembersInjector<NotificationCenterDetailFragment> {
    @InjectedFieldSignature("com.cyrano.sense.notificationcenter.fragments.NotificationCenterDetailFragment.factory")
    public static void injectFactory(NotificationCenterDetailFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
