/*
 * Dagger subcomponent that injects a ProfileContentFragment; its Factory creates that injector
 * from the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.di.profile.ProfileContentFragment;

@Subcomponent
public interface SubcomponentFifteen extends AndroidInjector<ProfileContentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileContentFragment> { }

}
