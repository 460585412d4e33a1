/*
 * Dagger factory for the UiStateModel that SessionModule.provideSessionErrorHandler builds from a
 * LogoutViewModel, a SnackbarViewModel, a ConnectivityMonitor and a Context. Each get() call asks
 * all four providers for a value and passes them in that order to newInstance. No scope is set, so
 * the result is not cached here.
 */
package app.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.logout.LogoutViewModel;
import app.provider.Provider;
import app.viewmodel.SnackbarViewModel;
import connectivity.ConnectivityMonitor;
import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactory implements Factory<UiStateModel> {
    private final Provider<LogoutViewModel> presenter;
    private final Provider<SnackbarViewModel> router;
    private final Provider<ConnectivityMonitor> store;
    private final Provider<Context> context;

    @Override
    public UiStateModel get() {
        // Field names do not match what they supply: presenter gives the LogoutViewModel, router
        // gives the SnackbarViewModel, and store gives the ConnectivityMonitor.
        return newInstance(this.presenter.get(), this.router.get(), this.store.get(), this.context.get());
    }

    public ViewModelFactory(Provider<LogoutViewModel> presenter, Provider<SnackbarViewModel> router, Provider<ConnectivityMonitor> store, Provider<Context> context) {
        this.presenter = presenter;
        this.router = router;
        this.store = store;
        this.context = context;
    }

    public static ViewModelFactory create(Provider<LogoutViewModel> presenter, Provider<SnackbarViewModel> router, Provider<ConnectivityMonitor> store, Provider<Context> context) {
        return new ViewModelFactory(presenter, router, store, context);
    }

    public static UiStateModel newInstance(LogoutViewModel logoutViewModel, SnackbarViewModel snackbarViewModel, ConnectivityMonitor connectivityMonitor, Context context) {
        // Throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionErrorHandler(logoutViewModel, snackbarViewModel, connectivityMonitor, context));
    }
}
