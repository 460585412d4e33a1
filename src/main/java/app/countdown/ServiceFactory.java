package app.countdown;

import app.provider.a;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.time.DateTimeHelper;

import app.viewmodel.BaseViewModel;

import connectivity.ConnectivityMonitor;

/**
 * Unscoped factory, so every get() builds a new CountdownViewModel from freshly fetched
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<CountdownViewModel> {
  private final a<DateTimeHelper> repositoryProvider;

  private final a<BaseViewModel> settingsProvider;

  private final a<ConnectivityMonitor> sessionProvider;

  public ServiceFactory(a<DateTimeHelper> repositoryProvider,
      a<BaseViewModel> settingsProvider,
      a<ConnectivityMonitor> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CountdownViewModel get() {
    // Each provider is queried on every call; whether the same instance comes back depends on that
    // provider's own scope.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), sessionProvider.get());
  }

  public static ServiceFactory create(a<DateTimeHelper> repositoryProvider,
      a<BaseViewModel> settingsProvider, a<ConnectivityMonitor> sessionProvider) {
    return new ServiceFactory(repositoryProvider, settingsProvider, sessionProvider);
  }

  /**
   * Argument order must match the CountdownViewModel constructor: helper, base view model,
   * connectivity monitor.
   */
  public static CountdownViewModel newInstance(DateTimeHelper repository,
      BaseViewModel settings, ConnectivityMonitor session) {
    return new CountdownViewModel(repository, settings, session);
  }
}
