package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import injectors.InjectorTargetThree;

/**
 * Injects only the target type; subtypes need their own binding.
 */
@Subcomponent
public interface SubcomponentThree extends AndroidInjector<InjectorTargetThree> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InjectorTargetThree> { }

}
