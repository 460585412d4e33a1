package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.InjectorTargetSeven;

/**
 * Fully qualified target matches the import; both name the same class here.
 */
@Subcomponent
public interface SubcomponentSeven extends AndroidInjector<app.di.trips.InjectorTargetSeven> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.InjectorTargetSeven> { }

}
