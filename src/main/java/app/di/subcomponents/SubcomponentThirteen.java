/*
 * Dagger subcomponent that injects an EditNameFragment; its Factory creates that injector from the
 * fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import account.fragments.EditNameFragment;

@Subcomponent
public interface SubcomponentThirteen extends AndroidInjector<EditNameFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditNameFragment> { }

}
