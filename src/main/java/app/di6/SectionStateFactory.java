/*
 * get reaches SectionModule.provideSectionState through the static provideSectionState, so each
 * call returns a new FocusTracker2 and rejects a null one with NullPointerException. The
 * per-section sharing named by the SectionScope metadata comes from the component caching this
 * result, since the class stores only the module.
 */
package app.di6;

import app.view.focus.FocusTracker2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Section-scoped factory for FocusTracker2, which has no dependencies.
 */
@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.SectionScope")
@QualifierMetadata
@DaggerGenerated
public final class SectionStateFactory implements Factory<FocusTracker2> {
  private final SectionModule module;

  public SectionStateFactory(SectionModule module) {
    this.module = module;
  }

  @Override
  public FocusTracker2 get() {
    return provideSectionState(module);
  }

  public static SectionStateFactory create(SectionModule module) {
    return new SectionStateFactory(module);
  }

  public static FocusTracker2 provideSectionState(SectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionState());
  }
}
