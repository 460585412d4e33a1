/*
 * Dagger subcomponent that injects a MonthlyStatsMonthSelectorFragment; its Factory creates that
 * injector from the fragment instance handed to it when injection starts.
 */
package app.di.subcomponents;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment;

@Subcomponent
public interface SubcomponentTwo extends AndroidInjector<MonthlyStatsMonthSelectorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthlyStatsMonthSelectorFragment> { }

}
