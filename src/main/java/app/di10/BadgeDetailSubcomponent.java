/*
 * Dagger subcomponent with no modules of its own, injecting BadgeDetailFragment from the parent
 * graph's bindings.
 */
package app.di10;

import com.cyrano.sense.badges.fragments.BadgeDetailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BadgeDetailSubcomponent extends AndroidInjector<BadgeDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BadgeDetailFragment> { }

}
