package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.notifications.InjectorTargetFour;

/**
 * Injects only the target type; subtypes need their own binding.
 */
@Subcomponent
public interface SubcomponentFour extends AndroidInjector<InjectorTargetFour> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InjectorTargetFour> { }

}
