/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * DeleteAccountFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import account.fragments.DeleteAccountFragment;

@Subcomponent
public interface DeleteAccountSubcomponent extends AndroidInjector<DeleteAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeleteAccountFragment> { }
}
