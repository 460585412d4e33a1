/*
 * Dagger subcomponent that injects a ChangeEmailFragment; its Factory creates that injector from
 * the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import account.fragments.ChangeEmailFragment;

@Subcomponent
public interface SubcomponentEleven extends AndroidInjector<ChangeEmailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> { }

}
