/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * CreateGroupFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.CreateGroupFragment;

@Subcomponent
public interface CreateGroupSubcomponent extends AndroidInjector<CreateGroupFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateGroupFragment> {
    }

}
