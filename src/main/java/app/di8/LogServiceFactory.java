/*
 * Supplies a UserIdFlow by passing one ApiService to DomainModule.INSTANCE.provideUserIdFlow,
 * reading that ApiService from the stored provider on each get(). The Singleton scope is metadata
 * only; this class holds no built instance.
 */
package app.di8;

import app.insurance2.UserIdFlow;
import app.provider.Provider;
import app.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LogServiceFactory implements Factory<UserIdFlow> {
  private final Provider<ApiService> sourceProvider;

  public LogServiceFactory(Provider<ApiService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UserIdFlow get() {
    return provideInstance(sourceProvider.get());
  }

  public static UserIdFlow provideInstance(ApiService source) {
    // A null module result throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUserIdFlow(source));
  }

  public static LogServiceFactory create(Provider<ApiService> sourceProvider) {
    return new LogServiceFactory(sourceProvider);
  }
}
