/*
 * Dagger subcomponent that injects a MonthlySummary; its Factory creates that injector from the
 * instance being injected.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import monthlystats.MonthlySummary;

@Subcomponent
public interface SubcomponentThree extends AndroidInjector<MonthlySummary> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlySummary> { }

}
