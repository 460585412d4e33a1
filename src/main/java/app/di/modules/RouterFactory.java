/*
 * Dagger factory for the SnackbarViewModel from SessionModule, which takes no dependencies. The
 * factory holds no state, so create() always returns one shared instance.
 */
package app.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.viewmodel.SnackbarViewModel;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RouterFactory implements Factory<SnackbarViewModel> {

    /**
     * Lazy holder: the shared factory is built the first time Holder is touched, which happens
     * when create() is first called.
     */
    private static final class Holder {
        private static final RouterFactory INSTANCE = new RouterFactory();

        static RouterFactory instance() {
            return INSTANCE;
        }
    }

    public static RouterFactory create() {
        return Holder.instance();
    }

    public static SnackbarViewModel newInstance() {
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSnackbarViewModel());
    }

    @Override
    public SnackbarViewModel get() {
        return newInstance();
    }
}
