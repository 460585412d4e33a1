/*
 * Resolves the activity-scoped PermissionHelper. get pulls an AppCompatActivity from
 * activityProvider and passes it with the module to provideActivityFacade, which calls
 * ActivityModule and throws NullPointerException on a null result. Whether the helper is an
 * existing one or a new one is decided by the activity type check in the module, not here.
 */
package app.di6;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.PermissionHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModuleFactory implements Factory<PermissionHelper> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModuleFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionHelper get() {
    // The provider is read on each get rather than once in the constructor, so the activity is
    // looked up every time a helper is requested.
    return provideActivityFacade(module, activityProvider.get());
  }

  public static ActivityModuleFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModuleFactory(module, activityProvider);
  }

  public static PermissionHelper provideActivityFacade(ActivityModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityFacade(activity));
  }
}
