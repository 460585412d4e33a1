package app.di10;

import com.cyrano.sense.badges.fragments.BadgesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects BadgesFragment, which opens outside the tabs and gets a focus tracker of its own; the
 * nested factory builds one subcomponent per injection.
 */
@Subcomponent(modules = ManagerModule.class)
public interface BadgesSubcomponent extends AndroidInjector<BadgesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BadgesFragment> { }

}
