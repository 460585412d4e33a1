/*
 * Provides a TripListFragmentViewModel for Dagger from seven dependencies: a TripsRepository, a
 * UiStateModel, a SnackbarViewModel, a ConnectivityMonitor, a TripPassengerUpdater, a
 * DashboardRepository and an ImmediateFetchManager. Each one sits behind its own Provider field,
 * which the constructor or create() sets once. get() resolves all seven and forwards them, in
 * constructor order, to proxyNewTripListFragmentViewModel, which builds the view model.
 */
package app.di.viewmodel;

import com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel;

import app.dashboard.DashboardRepository;
import app.listing.TripsRepository;
import app.provider.Provider;
import app.trip.TripPassengerUpdater;
import app.viewmodel.SnackbarViewModel;
import connectivity.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import fetch.ImmediateFetchManager;
import uistate.UiStateModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripListFragmentViewModelFactory implements Factory<TripListFragmentViewModel> {
  private final Provider<TripsRepository> repositoryProvider;

  /**
   * dateFormatterProvider holds a UiStateModel, and resourceProvider holds a SnackbarViewModel.
   */
  private final Provider<UiStateModel> dateFormatterProvider;

  private final Provider<SnackbarViewModel> resourceProvider;

  /**
   * Supplies the ConnectivityMonitor, which is the fourth constructor argument.
   */
  private final Provider<ConnectivityMonitor> preferencesProvider;

  /**
   * Supplies the TripPassengerUpdater, which is passed fifth.
   */
  private final Provider<TripPassengerUpdater> analyticsProvider;

  /**
   * Supplies the DashboardRepository, which is passed sixth.
   */
  private final Provider<DashboardRepository> networkProvider;

  /**
   * Supplies the ImmediateFetchManager, which is the last argument.
   */
  private final Provider<ImmediateFetchManager> navigatorProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public TripListFragmentViewModelFactory(Provider<TripsRepository> repositoryProvider,
      Provider<UiStateModel> dateFormatterProvider,
      Provider<SnackbarViewModel> resourceProvider,
      Provider<ConnectivityMonitor> preferencesProvider,
      Provider<TripPassengerUpdater> analyticsProvider,
      Provider<DashboardRepository> networkProvider, Provider<ImmediateFetchManager> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkProvider = networkProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TripListFragmentViewModel get() {
    // All seven providers are read on every call and nothing is cached, so each call builds a
    // separate TripListFragmentViewModel from whatever the providers return at that moment.
    return proxyNewTripListFragmentViewModel(repositoryProvider.get(), dateFormatterProvider.get(), resourceProvider.get(), preferencesProvider.get(), analyticsProvider.get(), networkProvider.get(), navigatorProvider.get());
  }

  public static TripListFragmentViewModelFactory create(
      Provider<TripsRepository> repositoryProvider,
      Provider<UiStateModel> dateFormatterProvider,
      Provider<SnackbarViewModel> resourceProvider,
      Provider<ConnectivityMonitor> preferencesProvider,
      Provider<TripPassengerUpdater> analyticsProvider,
      Provider<DashboardRepository> networkProvider,
      Provider<ImmediateFetchManager> navigatorProvider) {
    return new TripListFragmentViewModelFactory(repositoryProvider, dateFormatterProvider, resourceProvider, preferencesProvider, analyticsProvider, networkProvider, navigatorProvider);
  }

  /**
   * The parameter names follow the provider fields, not the types they carry. If the
   * TripListFragmentViewModel constructor changes, the positions here must be kept in line with
   * it.
   */
  public static TripListFragmentViewModel proxyNewTripListFragmentViewModel(
      TripsRepository repositoryProvider, UiStateModel dateFormatterProvider,
      SnackbarViewModel resourceProvider, ConnectivityMonitor preferencesProvider,
      TripPassengerUpdater analyticsProvider, DashboardRepository networkProvider,
      ImmediateFetchManager navigatorProvider) {
    return new TripListFragmentViewModel(repositoryProvider, dateFormatterProvider, resourceProvider, preferencesProvider, analyticsProvider, networkProvider, navigatorProvider);
  }
}
