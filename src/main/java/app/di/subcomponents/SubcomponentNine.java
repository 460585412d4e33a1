package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.trips.InjectorTargetNine;

/**
 * Fully qualified target matches the import; both name the same class here.
 */
@Subcomponent
public interface SubcomponentNine extends AndroidInjector<app.di.trips.InjectorTargetNine> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<app.di.trips.InjectorTargetNine> { }

}
