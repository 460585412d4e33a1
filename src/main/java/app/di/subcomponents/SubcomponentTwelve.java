/*
 * Dagger subcomponent that injects a ChangePasswordFragment; its Factory creates that injector
 * from the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import account.fragments.ChangePasswordFragment;

@Subcomponent
public interface SubcomponentTwelve extends AndroidInjector<ChangePasswordFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> { }

}
