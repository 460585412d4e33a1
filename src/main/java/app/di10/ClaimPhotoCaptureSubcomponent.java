/*
 * Dagger subcomponent whose nested factory creates an injector that fills the injected members of
 * ClaimPhotoCaptureFragment.
 */
package app.di10;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.claim.photo.ClaimPhotoCaptureFragment;

@Subcomponent
public interface ClaimPhotoCaptureSubcomponent extends AndroidInjector<ClaimPhotoCaptureFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClaimPhotoCaptureFragment> { }

}
