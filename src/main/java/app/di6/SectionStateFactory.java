package app.di6;

import app.view.focus.FocusTrackerImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Section-scoped factory for FocusTrackerImpl, which has no dependencies.
 */
@ScopeMetadata("com.cyrano.sense.dependencyinjection.utils.SectionScope")
@QualifierMetadata
@DaggerGenerated
public final class SectionStateFactory implements Factory<FocusTrackerImpl> {
  private final SectionModule module;

  public SectionStateFactory(SectionModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new tracker; scoping must come from the component.
   */
  @Override
  public FocusTrackerImpl get() {
    return provideSectionState(module);
  }

  public static SectionStateFactory create(SectionModule module) {
    return new SectionStateFactory(module);
  }

  /**
   * Throws if the module returns null.
   */
  public static FocusTrackerImpl provideSectionState(SectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionState());
  }
}
