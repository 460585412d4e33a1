/*
 * Dagger subcomponent whose nested factory creates a member injector for the shared BaseFragment
 * type.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.injection.BaseFragment;

@Subcomponent
public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseFragment> { }

}
