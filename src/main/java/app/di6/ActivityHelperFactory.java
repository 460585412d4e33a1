/*
 * Supplies BackPressedDispatcher objects from ActivityHelperModule: create wraps a module, get
 * delegates to the static provideHelper, and provideHelper calls the module and rejects a null
 * result. The class stores only the module and no dispatcher, so each get yields a new one. Any
 * per-activity sharing implied by the ActivityScope metadata has to come from the component
 * holding this factory.
 */
package app.di6;

import app.backpress.BackPressedDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.ActivityScope")
@QualifierMetadata("com.cyrano.androidcore.annotations.ForActivity")
@DaggerGenerated
public final class ActivityHelperFactory implements Factory<BackPressedDispatcher> {
  private final ActivityHelperModule module;

  public ActivityHelperFactory(ActivityHelperModule module) {
    this.module = module;
  }

  @Override
  public BackPressedDispatcher get() {
    return provideHelper(module);
  }

  public static ActivityHelperFactory create(ActivityHelperModule module) {
    return new ActivityHelperFactory(module);
  }

  public static BackPressedDispatcher provideHelper(ActivityHelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
