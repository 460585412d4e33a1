package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.cyrano.sense.presentation.feature.profile.completeprofile.CompleteProfileActivity;

/**
 * Member injector for CompleteProfileActivity, created on demand through the nested factory.
 */
@Subcomponent
public interface CompleteProfileSubcomponent extends AndroidInjector<CompleteProfileActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompleteProfileActivity> { }
}
