package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.InjectorTargetEight;

/**
 * Fully qualified target matches the import; both name the same class here.
 */
@Subcomponent
public interface SubcomponentEight extends AndroidInjector<app.di.trips.InjectorTargetEight> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.InjectorTargetEight> { }

}
