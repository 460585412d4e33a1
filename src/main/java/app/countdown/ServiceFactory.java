/*
 * Dagger factory that builds a new CountdownViewModel from three providers: a TimeFormatter, a
 * SnackbarViewModel and a ConnectivityMonitor. create() wraps the providers. Each get() pulls one
 * value from every provider and passes them to newInstance, which calls the view-model constructor
 * directly. The empty scope metadata marks the binding unscoped, and the factory keeps no
 * instance, so each get() returns a separate view model.
 */
package app.countdown;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.time.TimeFormatter;

import app.viewmodel.SnackbarViewModel;

import connectivity.ConnectivityMonitor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<CountdownViewModel> {
  private final Provider<TimeFormatter> repositoryProvider;

  private final Provider<SnackbarViewModel> settingsProvider;

  private final Provider<ConnectivityMonitor> sessionProvider;

  public ServiceFactory(Provider<TimeFormatter> repositoryProvider,
      Provider<SnackbarViewModel> settingsProvider,
      Provider<ConnectivityMonitor> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CountdownViewModel get() {
    // All three providers are queried again on every call, so each view model receives whatever
    // each provider hands out at that moment.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), sessionProvider.get());
  }

  public static ServiceFactory create(Provider<TimeFormatter> repositoryProvider,
      Provider<SnackbarViewModel> settingsProvider, Provider<ConnectivityMonitor> sessionProvider) {
    return new ServiceFactory(repositoryProvider, settingsProvider, sessionProvider);
  }

  /**
   * Argument order must match the CountdownViewModel constructor: helper, snackbar view model,
   * connectivity monitor.
   */
  public static CountdownViewModel newInstance(TimeFormatter repository,
      SnackbarViewModel settings, ConnectivityMonitor session) {
    return new CountdownViewModel(repository, settings, session);
  }
}
