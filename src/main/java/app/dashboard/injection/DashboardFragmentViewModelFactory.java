/*
 * Builds a DashboardFragmentViewModel through Dagger's Factory interface. The constructor or the
 * static create method stores twenty-three providers, one for each argument the view model
 * constructor takes, and none of them is asked for a value yet. Each get call asks every provider
 * for one value, in argument order, and passes the results to newInstance, which calls the view
 * model constructor. Every get call therefore returns a new view model. Whether the dependencies
 * are shared between those view models depends only on the providers passed in.
 */
package app.dashboard.injection;

import javax.inject.Provider;

import app.dashboard.DashboardRepository;
import badges.BadgesManager;
import app.notifications.NotificationsCenter;
import connectivity.ConnectivityMonitor;
import uistate.UiStateModel;
import app.viewmodel.SnackbarViewModel;
import app.di.singleton.Router;
import analytics.AnalyticsEventsTracker;
import app.power.BatteryOptimizationPolicy;
import app.permission.DataStore;
import app.trip2.WelveLioManager;
import app.welvelio.WelveLioControl;
import location.LocationProviderMonitor;
import user.UserRepository;
import app.listing.TripsRepository;
import app.trip.TripPassengerUpdater;
import settings.PreferencesStore;
import fetch.ImmediateFetchManager;
import app.trip.usecase.TripUseCase;
import app.permission.PermissionHelper;
import app.locale.LocaleText;

import com.google.firebase.auth.FirebaseAuth;
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel;
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The class is final and holds nothing but the providers, so it keeps no view model between calls
 * and two get calls give two distinct objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardFragmentViewModelFactory implements Factory<DashboardFragmentViewModel> {
  /**
   * Fields are named by position: argNProvider feeds argument N of the view model constructor.
   * Each field has a different Provider type argument, and generic types don't convert to each
   * other, so a provider swapped in the constructor or in create fails to compile instead of
   * wiring the wrong dependency.
   */
  private final Provider<DashboardRepository> arg0Provider;

  private final Provider<BadgesManager> arg1Provider;

  private final Provider<NotificationsCenter> arg2Provider;

  private final Provider<ConnectivityMonitor> arg3Provider;

  private final Provider<UiStateModel> arg4Provider;

  private final Provider<SnackbarViewModel> arg5Provider;

  private final Provider<Router> arg6Provider;

  private final Provider<AnalyticsEventsTracker> arg7Provider;

  private final Provider<BatteryOptimizationPolicy> arg8Provider;

  private final Provider<DataStore> arg9Provider;

  private final Provider<WelveLioManager> arg10Provider;

  private final Provider<WelveLioControl> arg11Provider;

  private final Provider<LocationProviderMonitor> arg12Provider;

  private final Provider<FirebaseAuth> arg13Provider;

  private final Provider<UserRepository> arg14Provider;

  private final Provider<UserBackendManager> arg15Provider;

  private final Provider<TripsRepository> arg16Provider;

  private final Provider<TripPassengerUpdater> arg17Provider;

  private final Provider<PreferencesStore> arg18Provider;

  private final Provider<ImmediateFetchManager> arg19Provider;

  private final Provider<TripUseCase> arg20Provider;

  private final Provider<PermissionHelper> arg21Provider;

  private final Provider<LocaleText> arg22Provider;

  /**
   * Stores the providers without null checks or calls to get, so a null provider only fails later,
   * with a NullPointerException inside get.
   */
  public DashboardFragmentViewModelFactory(Provider<DashboardRepository> arg0Provider,
      Provider<BadgesManager> arg1Provider, Provider<NotificationsCenter> arg2Provider,
      Provider<ConnectivityMonitor> arg3Provider, Provider<UiStateModel> arg4Provider,
      Provider<SnackbarViewModel> arg5Provider, Provider<Router> arg6Provider,
      Provider<AnalyticsEventsTracker> arg7Provider,
      Provider<BatteryOptimizationPolicy> arg8Provider, Provider<DataStore> arg9Provider,
      Provider<WelveLioManager> arg10Provider,
      Provider<WelveLioControl> arg11Provider,
      Provider<LocationProviderMonitor> arg12Provider, Provider<FirebaseAuth> arg13Provider,
      Provider<UserRepository> arg14Provider, Provider<UserBackendManager> arg15Provider,
      Provider<TripsRepository> arg16Provider, Provider<TripPassengerUpdater> arg17Provider,
      Provider<PreferencesStore> arg18Provider,
      Provider<ImmediateFetchManager> arg19Provider,
      Provider<TripUseCase> arg20Provider, Provider<PermissionHelper> arg21Provider,
      Provider<LocaleText> arg22Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
    this.arg9Provider = arg9Provider;
    this.arg10Provider = arg10Provider;
    this.arg11Provider = arg11Provider;
    this.arg12Provider = arg12Provider;
    this.arg13Provider = arg13Provider;
    this.arg14Provider = arg14Provider;
    this.arg15Provider = arg15Provider;
    this.arg16Provider = arg16Provider;
    this.arg17Provider = arg17Provider;
    this.arg18Provider = arg18Provider;
    this.arg19Provider = arg19Provider;
    this.arg20Provider = arg20Provider;
    this.arg21Provider = arg21Provider;
    this.arg22Provider = arg22Provider;
  }

  @Override
  public DashboardFragmentViewModel get() {
    // Java evaluates arguments left to right, so arg0Provider is asked first. If any provider
    // throws, the later ones are never asked and no view model is built. Work a provider does on
    // demand happens here, on every call.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get(), arg9Provider.get(), arg10Provider.get(), arg11Provider.get(), arg12Provider.get(), arg13Provider.get(), arg14Provider.get(), arg15Provider.get(), arg16Provider.get(), arg17Provider.get(), arg18Provider.get(), arg19Provider.get(), arg20Provider.get(), arg21Provider.get(), arg22Provider.get());
  }

  /**
   * Same as calling the constructor; each call returns a new factory, with no cache.
   */
  public static DashboardFragmentViewModelFactory create(
      Provider<DashboardRepository> arg0Provider, Provider<BadgesManager> arg1Provider,
      Provider<NotificationsCenter> arg2Provider,
      Provider<ConnectivityMonitor> arg3Provider, Provider<UiStateModel> arg4Provider,
      Provider<SnackbarViewModel> arg5Provider, Provider<Router> arg6Provider,
      Provider<AnalyticsEventsTracker> arg7Provider,
      Provider<BatteryOptimizationPolicy> arg8Provider, Provider<DataStore> arg9Provider,
      Provider<WelveLioManager> arg10Provider,
      Provider<WelveLioControl> arg11Provider,
      Provider<LocationProviderMonitor> arg12Provider, Provider<FirebaseAuth> arg13Provider,
      Provider<UserRepository> arg14Provider, Provider<UserBackendManager> arg15Provider,
      Provider<TripsRepository> arg16Provider, Provider<TripPassengerUpdater> arg17Provider,
      Provider<PreferencesStore> arg18Provider,
      Provider<ImmediateFetchManager> arg19Provider,
      Provider<TripUseCase> arg20Provider, Provider<PermissionHelper> arg21Provider,
      Provider<LocaleText> arg22Provider) {
    return new DashboardFragmentViewModelFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider, arg9Provider, arg10Provider, arg11Provider, arg12Provider, arg13Provider, arg14Provider, arg15Provider, arg16Provider, arg17Provider, arg18Provider, arg19Provider, arg20Provider, arg21Provider, arg22Provider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds the dependencies
   * can build the view model without any providers. The values pass through unchanged and in the
   * same order.
   */
  public static DashboardFragmentViewModel newInstance(DashboardRepository arg0,
      BadgesManager arg1, NotificationsCenter arg2, ConnectivityMonitor arg3,
      UiStateModel arg4, SnackbarViewModel arg5, Router arg6, AnalyticsEventsTracker arg7,
      BatteryOptimizationPolicy arg8, DataStore arg9, WelveLioManager arg10,
      WelveLioControl arg11, LocationProviderMonitor arg12, FirebaseAuth arg13,
      UserRepository arg14, UserBackendManager arg15, TripsRepository arg16,
      TripPassengerUpdater arg17, PreferencesStore arg18,
      ImmediateFetchManager arg19, TripUseCase arg20, PermissionHelper arg21,
      LocaleText arg22) {
    return new DashboardFragmentViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22);
  }
}
