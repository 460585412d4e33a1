package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import injectors.InjectorTargetTwo;

/**
 * Injects only the target type; subtypes need their own binding.
 */
@Subcomponent
public interface SubcomponentTwo extends AndroidInjector<InjectorTargetTwo> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InjectorTargetTwo> { }

}
