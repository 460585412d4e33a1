/*
 * Exposes the SectionHelperModule binding that hands a ForSection BackPressedDispatcher out as an
 * analytics.BackPressedDispatcher. Only the static bindHelper does work, because get always
 * throws.
 */
package app.di6;

import app.backpress.BackPressedDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForSection")
@DaggerGenerated
public final class SectionBindingFactory implements Factory<analytics.BackPressedDispatcher> {
  // The binding is only resolved through the static bindHelper method.
  @Override
  public analytics.BackPressedDispatcher get() {
    throw new AssertionError("This should not be called, report an issue if you encounter this.");
  }

  public static analytics.BackPressedDispatcher bindHelper(SectionHelperModule instance,
      BackPressedDispatcher dispatcher) {
    // The dispatcher passed in must be the ForSection one the module's parameter asks for; it is
    // returned unchanged, and null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindHelper(dispatcher));
  }
}
