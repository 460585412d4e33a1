/*
 * Supplies the ForSection BackPressedDispatcher. get passes the stored SectionHelperModule to the
 * static provideHelper, which calls the module's provideHelper and throws NullPointerException on
 * null. That module method is SectionScope, while this class keeps no instance. One dispatcher per
 * section therefore holds only where the component caches the result.
 */
package app.di6;

import app.backpress.BackPressedDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.SectionScope")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class SectionHelperFactory implements Factory<BackPressedDispatcher> {
  private final SectionHelperModule module;

  public SectionHelperFactory(SectionHelperModule module) {
    this.module = module;
  }

  @Override
  public BackPressedDispatcher get() {
    return provideHelper(module);
  }

  public static SectionHelperFactory create(SectionHelperModule module) {
    return new SectionHelperFactory(module);
  }

  public static BackPressedDispatcher provideHelper(SectionHelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHelper());
  }
}
