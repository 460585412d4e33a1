/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * ContractorListFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.ContractorListFragment;

@Subcomponent
public interface ContractorListSubcomponent extends AndroidInjector<ContractorListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContractorListFragment> { }
}
