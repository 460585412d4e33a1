/*
 * Supplies a qualified device identifier string computed from an Android Context by
 * AppComponentModule.AppProvidersImpl.provideDeviceId; get() resolves the Context and calls the
 * static provide(), which rejects null.
 */
package app.di8;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No scope is recorded, and the factory itself caches nothing, so each get() calls provideDeviceId
 * again.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.cyrano.sense.dependencyinjection.scope.DeviceId",
  "com.cyrano.sense.dependencyinjection.utils.ForApplication"
})
@DaggerGenerated
public final class DeviceIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public DeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provide(contextProvider.get());
  }

  public static DeviceIdFactory create(Provider<Context> contextProvider) {
    return new DeviceIdFactory(contextProvider);
  }

  public static String provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppComponentModule.AppProvidersImpl.provideDeviceId(context));
  }
}
