/*
 * Dagger subcomponent that injects a PersonalDetailsFragment; its Factory creates that injector
 * from the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import personaldetails.PersonalDetailsFragment;

@Subcomponent
public interface SubcomponentFourteen extends AndroidInjector<PersonalDetailsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PersonalDetailsFragment> { }

}
