/*
 * Dagger members injector for the background location fragment. Its two static methods write the
 * view model factory and the permission helper straight into the fragment's fields; injectMembers
 * itself leaves the instance untouched, so only those static methods set the fields here.
 */
package app.injection.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllowBackgroundLocationFragmentMembersInjector implements MembersInjector<AllowBackgroundLocationFragment> {
  @Override
  public void injectMembers(AllowBackgroundLocationFragment instance) {
    // Fields are injected through the static methods below.
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.appsetup.fragments.AllowBackgroundLocationFragment.factory")
  public static void injectFactory(AllowBackgroundLocationFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.cyrano.sense.dashboard.appsetup.fragments.AllowBackgroundLocationFragment.permissionsManager")
  public static void injectPermissionsManager(AllowBackgroundLocationFragment instance, PermissionHelper permissionsManager) {
    // Independent of injectFactory, so the two fields can be set in either order.
    instance.permissionsManager = permissionsManager;
  }
}
