/*
 * Declares a Dagger AndroidInjector for WebFragments, with a nested factory that Dagger uses to
 * create this subcomponent and then inject a WebFragments instance.
 */
package app.di4;

import com.cyrano.sense.web.WebFragments;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent for [WebFragments].
 */
@Subcomponent
public interface WebSubcomponent extends AndroidInjector<WebFragments> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<WebFragments> {

    }
}
