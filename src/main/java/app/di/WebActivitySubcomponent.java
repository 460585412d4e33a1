/*
 * Declares the Dagger subcomponent that injects a WebFragments instance, with a nested factory
 * that creates it for that instance.
 */
package app.di;

import com.cyrano.sense.web.WebFragments;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WebActivitySubcomponent extends AndroidInjector<WebFragments> {
    @Subcomponent.Factory
    interface Factory2 extends AndroidInjector.Factory<WebFragments> {
    }
}
