/*
 * Dagger factory for the LogoutViewModel that SessionModule.provideExpiredSessionModel builds from
 * a SessionManager. The metadata marks the binding as activity-scoped, but caching is done by the
 * component that wraps this factory. This get() itself still produces a new instance on each call.
 */
package app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import account.SessionManager;
import app.logout.LogoutViewModel;
import app.provider.Provider;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PresenterFactory implements Factory<LogoutViewModel> {
    private final Provider<SessionManager> provider;

    public PresenterFactory(Provider<SessionManager> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider<SessionManager> provider) {
        return new PresenterFactory(provider);
    }

    public static LogoutViewModel newInstance(SessionManager sessionManager) {
        // Throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideExpiredSessionModel(sessionManager));
    }

    @Override
    public LogoutViewModel get() {
        return newInstance(this.provider.get());
    }
}
