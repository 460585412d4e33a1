/*
 * Builds a UserRepository by pulling a Context and a TimeFormatter from two providers on each
 * get() and passing them to ManagerModule.INSTANCE.provideUserRepository. Callers that already
 * hold both values can call provideApplicationService directly, and both paths end in the same
 * null check.
 */
package app.di8;

import android.content.Context;

import user.UserRepository;
import app.provider.Provider;
import app.time.TimeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope and ForApplication qualifier are recorded only as metadata here. This class
 * keeps no built instance, so every get() calls the module again, and any caching has to happen in
 * whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.cyrano.sense.dependencyinjection.utils.ForApplication")
@DaggerGenerated
public final class ApplicationServiceFactory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeFormatter> repositoryProvider;

  public ApplicationServiceFactory(Provider<Context> contextProvider,
      Provider<TimeFormatter> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideApplicationService(contextProvider.get(), repositoryProvider.get());
  }

  public static ApplicationServiceFactory create(Provider<Context> contextProvider,
      Provider<TimeFormatter> repositoryProvider) {
    return new ApplicationServiceFactory(contextProvider, repositoryProvider);
  }

  public static UserRepository provideApplicationService(Context context, TimeFormatter repository) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideUserRepository(context, repository));
  }
}
