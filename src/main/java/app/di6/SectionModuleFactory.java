/*
 * get resolves a FocusTracker2 from its provider and passes it through SectionModule.bindSection,
 * which returns it unchanged. The FocusTracker handed out is therefore whatever tracker the
 * provider yields, not a new object. A null from the module still raises NullPointerException
 * through checkNotNullFromProvides.
 */
package app.di6;

import app.view.focus.FocusTracker;
import app.view.focus.FocusTracker2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Section-scoped factory exposing FocusTracker2 as FocusTracker.
 */
@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.SectionScope")
@QualifierMetadata
@DaggerGenerated
public final class SectionModuleFactory implements Factory<FocusTracker> {
  private final SectionModule module;

  /**
   * This provider has to yield the section's shared tracker for every FocusTracker user in a
   * section to see one instance. If it built fresh trackers, each caller would get its own.
   */
  private final Provider<FocusTracker2> focusTrackerProvider;

  public SectionModuleFactory(SectionModule module,
      Provider<FocusTracker2> focusTrackerProvider) {
    this.module = module;
    this.focusTrackerProvider = focusTrackerProvider;
  }

  @Override
  public FocusTracker get() {
    return bindSection(module, focusTrackerProvider.get());
  }

  public static SectionModuleFactory create(SectionModule module,
      Provider<FocusTracker2> focusTrackerProvider) {
    return new SectionModuleFactory(module, focusTrackerProvider);
  }

  public static FocusTracker bindSection(SectionModule instance, FocusTracker2 focusTracker) {
    return Preconditions.checkNotNullFromProvides(instance.bindSection(focusTracker));
  }
}
