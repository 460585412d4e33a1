/*
 * Dagger subcomponent that injects an InsuranceFragment; its Factory creates that injector from
 * the fragment instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.insurance.InsuranceFragment;

@Subcomponent
public interface SubcomponentTen extends AndroidInjector<app.insurance.InsuranceFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InsuranceFragment> { }

}
