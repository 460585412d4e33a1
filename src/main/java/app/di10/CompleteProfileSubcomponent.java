package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import completeprofile.CompleteProfileFragment;

/**
 * Member injector for CompleteProfileFragment, created on demand through the nested factory.
 */
@Subcomponent
public interface CompleteProfileSubcomponent extends AndroidInjector<CompleteProfileFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompleteProfileFragment> { }
}
