/*
 * Dagger subcomponent whose factory builds a member injector for DamageImageFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.DamageImageFragment;

@Subcomponent
public interface DamageImageSubcomponent extends AndroidInjector<DamageImageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DamageImageFragment> { }

}
