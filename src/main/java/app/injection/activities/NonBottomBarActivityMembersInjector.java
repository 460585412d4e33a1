/*
 * Gives Dagger a members injector for the activity type shown: injectSnackbarViewModel writes the
 * view model straight into the activity's field, while injectMembers itself leaves the instance as
 * it is.
 */
package app.injection.activities;

import app.viewmodel.SnackbarViewModel;

import com.cyrano.sense.presentation.NonBottomBarActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NonBottomBarActivityMembersInjector implements MembersInjector<NonBottomBarActivity> {
  @Override
  public void injectMembers(NonBottomBarActivity instance) {
    // Fields are injected through the static method below.
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.NonBottomBarActivity.snackbarViewModel")
  public static void injectSnackbarViewModel(NonBottomBarActivity instance, SnackbarViewModel snackbarViewModel) {
    // Plain field assignment, so the field must be non-private, and a later call replaces any
    // earlier view model.
    instance.snackbarViewModel = snackbarViewModel;
  }
}
