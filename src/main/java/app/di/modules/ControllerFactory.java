/*
 * Dagger factory for the ViewStateHandler that SessionModule builds for expired sessions from a
 * SnackbarViewModel and a UiStateModel. Each get() call resolves both providers and passes them to
 * newInstance, which delegates to SessionModule.INSTANCE.provideExpiredSessionSnackbar.
 */
package app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.provider.Provider;
import app.viewmodel.SnackbarViewModel;
import app.viewstate.ViewStateHandler;
import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ControllerFactory implements Factory<ViewStateHandler> {
    private final Provider<UiStateModel> presenter;
    private final Provider<SnackbarViewModel> router;

    public ControllerFactory(Provider<SnackbarViewModel> router, Provider<UiStateModel> presenter) {
        this.router = router;
        this.presenter = presenter;
    }

    public static ControllerFactory create(Provider<SnackbarViewModel> router, Provider<UiStateModel> presenter) {
        return new ControllerFactory(router, presenter);
    }

    public static ViewStateHandler newInstance(SnackbarViewModel snackbarViewModel, UiStateModel logoutViewModel) {
        // checkNotNullFromProvides throws if the module method returns null, because this binding
        // is not nullable.
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideExpiredSessionSnackbar(snackbarViewModel, logoutViewModel));
    }

    @Override
    public ViewStateHandler get() {
        return newInstance(this.router.get(), this.presenter.get());
    }
}
