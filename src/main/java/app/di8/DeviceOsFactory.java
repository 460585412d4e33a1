/*
 * Provides the String bound under the DeviceOs qualifier, taken from
 * AppComponentModule.AppProvidersImpl.provideDeviceOs on every get(). A null value ends in a
 * NullPointerException.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.DeviceOs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceOsFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDeviceOs();
  }

  // The factory has no state, so every caller gets the one shared instance from InstanceHolder.
  public static DeviceOsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideDeviceOs() {
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideDeviceOs());
  }

  private static final class InstanceHolder {
    private static final DeviceOsFactory INSTANCE = new DeviceOsFactory();
  }
}
