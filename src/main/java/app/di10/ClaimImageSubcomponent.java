package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimImageFragment;

/**
 * Member injector for the auto claim's ClaimImageFragment (the photo preview).
 */
@Subcomponent
public interface ClaimImageSubcomponent extends AndroidInjector<ClaimImageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimImageFragment> { }
}
