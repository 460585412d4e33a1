/*
 * Provides the String bound under the DeviceModel qualifier by asking
 * AppComponentModule.AppProvidersImpl.provideDeviceModel each time get() is called.
 */
package app.di8;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier keeps this String apart from the other String bindings here, such as DeviceOs and
 * EmergencyNumber.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.scope.DeviceModel")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceModelFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDeviceModel();
  }

  public static DeviceModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideDeviceModel() {
    return Preconditions.checkNotNullFromProvides(
        AppComponentModule.AppProvidersImpl.provideDeviceModel());
  }

  // Lazy holder: the shared factory is created on the first create() call.
  private static final class InstanceHolder {
    private static final DeviceModelFactory INSTANCE = new DeviceModelFactory();
  }
}
