/*
 * Provides the String bound under the EmergencyNumber qualifier from
 * AppComponentModule.AppProvidersImpl.provideEmergencyNumber, and rejects null with an exception.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.insurance.di.EmergencyNumber")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyNumberFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEmergencyNumber();
  }

  // Returns the single lazily created instance; the factory holds no fields, so every caller can
  // use the same one.
  public static EmergencyNumberFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEmergencyNumber() {
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideEmergencyNumber());
  }

  private static final class InstanceHolder {
    private static final EmergencyNumberFactory INSTANCE = new EmergencyNumberFactory();
  }
}
