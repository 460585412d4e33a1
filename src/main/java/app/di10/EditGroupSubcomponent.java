/*
 * Dagger subcomponent whose factory builds a member injector for EditGroupFragment, using only
 * parent bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.group.create.EditGroupFragment;

@Subcomponent
public interface EditGroupSubcomponent extends AndroidInjector<EditGroupFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditGroupFragment> {
    }
}
