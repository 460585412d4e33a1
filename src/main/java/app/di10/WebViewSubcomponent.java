/*
 * Dagger subcomponent whose factory builds a member injector for WebFragments, using only parent
 * bindings.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.cyrano.sense.web.WebFragments;

@Subcomponent
public interface WebViewSubcomponent extends AndroidInjector<WebFragments> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebFragments> { }

}
