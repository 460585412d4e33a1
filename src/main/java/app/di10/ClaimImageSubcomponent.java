package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dratetec.ClaimImageFragment;

/**
 * Member injector for the fnol ClaimImageFragment; the photo package has a separate injector.
 */
@Subcomponent
public interface ClaimImageSubcomponent extends AndroidInjector<ClaimImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimImageFragment> { }
}
