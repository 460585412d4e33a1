package app.di10;

import com.cyrano.sense.badges.fragments.BadgesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BadgesFragment; the nested factory builds one subcomponent per injection.
 */
@Subcomponent
public interface BadgesSubcomponent extends AndroidInjector<BadgesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BadgesFragment> { }

}
