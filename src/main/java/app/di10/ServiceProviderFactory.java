/*
 * Dagger factory that turns a FocusTracker2 into a FocusTracker. get() pulls a FocusTracker2 from
 * configProvider and passes it to provideService, which lets the module's bindManager return the
 * FocusTracker. ConfigProviderFactory supplies exactly the FocusTracker2 type this constructor
 * expects, so it can serve as configProvider.
 */
package app.di10;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.view.focus.FocusTracker;
import app.view.focus.FocusTracker2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceProviderFactory implements Factory<FocusTracker> {
  private final javax.inject.Provider<FocusTracker2> configProvider;

  public ServiceProviderFactory(javax.inject.Provider<FocusTracker2> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FocusTracker get() {
    // configProvider is queried on every call, and no FocusTracker is kept between calls. A null
    // from bindManager throws here rather than reaching the injection site.
    return provideService(configProvider.get());
  }

  public static ServiceProviderFactory create(javax.inject.Provider<FocusTracker2> configProvider) {
    return new ServiceProviderFactory(configProvider);
  }

  public static FocusTracker provideService(FocusTracker2 config) {
    // Goes through the static ManagerModule.INSTANCE, so the result depends on that one shared
    // module object.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.bindManager(config));
  }
}
