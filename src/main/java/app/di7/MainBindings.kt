package app.di7

import account.SessionManager
import account.fragments.PendingEmailVerificationFragment
import account.fragments.SendEmailVerificationFragment
import account.fragments.SuccessEmailVerificationFragment
import analytics.AnalyticsEventsTracker
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.auth.ui.AccountFactory
import app.auth.ui.AuthRepositoryFactory
import app.auth.ui.LoginViewModel
import app.auth.ui.LoginViewModel2
import app.auth.ui.NavigationViewModel
import app.auth.ui.PasswordResetViewModel
import app.auth.ui.RegisterViewModel
import app.auth.ui.SessionStateFactory
import app.auth.ui.TokenSessionFactory
import app.auth.ui.UserSessionFactory
import app.config.FeatureFlags
import app.countdown.CountdownViewModel
import app.di.viewmodel2.AllowBackgroundLocationViewModelFactory
import app.injection.fragments.AllowBackgroundLocationFragment
import com.cyrano.sense.dashboard.appsetup.viewmodels.AllowBackgroundLocationFragmentViewModel
import app.dashboard.DashboardRepository
import app.dashboard.injection.DashboardFragmentViewModelFactory
import app.di.modules.DialogSubcomponent
import app.di.modules.PresenterFactory
import app.di.modules.ScreenSubcomponent
import app.di.modules.SheetSubcomponent
import app.di10.RewardsSubcomponent
import app.insurance2.InsuranceConnectStatusLoader
import app.rewards.RewardsFragmentViewModelFactory
import app.rewards2.RewardsSource
import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel
import app.di.providers.CashbackComponentViewModel
import app.di.singleton.Router
import app.di6.ActivityModule
import app.di6.SectionHelperModule
import app.di6.SectionModule
import app.di.subcomponents.LeaderboardLandingSubcomponent
import app.group.create.TripsContentFragment
import com.cyrano.sense.dependencyinjection.utils.SectionScope
import app.deeplink.DeepLinkRepository
import app.stream.HandleIntentUseCase
import app.insurance2.InsuranceConnectStatusFetcher
import app.listing.TripsRepository
import app.locale.LocaleText
import app.logout.LogoutViewModel
import app.main.MainActivityViewModel_Factory
import app.navigation.NavigationEventBus
import app.notifications.NotificationsCenter
import app.permission.DataStore
import app.permission.PermissionHelper
import app.power.BatteryOptimizationPolicy
import app.presentation.account.VerificationViewModel
import app.presentation.account.VerificationViewModelFactory
import app.providers.TabBarViewModel
import app.providers.ThreeDepsFactory
import app.stats.CountersViewModel
import app.time.TimeFormatter
import app.trip.TripPassengerUpdater
import app.trip.usecase.TripUseCase
import app.trip2.WelveLioManager
import app.viewmodel.SnackbarViewModel
import app.welvelio.WelveLioControl
import badges.BadgesManager
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.account.SendEmailVerificationActivity
import com.cyrano.sense.account.SuccessEmailVerificationActivity
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.main.MainActivityViewModel
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import com.cyrano.sense.roots.viewmodels.EmptyRootViewModel
import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelB
import com.cyrano.sense.roots.viewmodels.EmptyRootViewModelC
import com.cyrano.sense.roots.viewmodels.ForegroundViewModel
import com.cyrano.sense.splash.SplashScreenActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import connectivity.ConnectivityMonitor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import drabelor.RootModelBFactory
import drabelor.RootModelCFactory
import drabelor.RootModelDFactory
import drabelor.RootModelEFactory
import fetch.ImmediateFetchManager
import joingroup.JoinGroupViewModel
import location.LocationProviderMonitor
import logging.EventLogger
import preferences.RewardsNotificationStore
import settings.PreferencesStore
import settings.UserSettingsRepository
import stats.StatsViewModel
import uistate.UiStateModel
import user.UserRepository

/**
 * The injectors and view models of the app's start: the splash, login and email verification, the
 * main screen with its tab roots and the dashboard.
 */
@Module(subcomponents = [ScreenSubcomponent::class, DialogSubcomponent::class, SheetSubcomponent::class])
abstract class MainBindings {

    @ContributesAndroidInjector
    abstract fun splashScreenActivity(): SplashScreenActivity

    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun connectInsuranceActivity(): ConnectInsuranceActivity

    @ContributesAndroidInjector
    abstract fun pendingEmailVerificationActivity(): PendingEmailVerificationActivity

    @ContributesAndroidInjector
    abstract fun sendEmailVerificationActivity(): SendEmailVerificationActivity

    @ContributesAndroidInjector
    abstract fun successEmailVerificationActivity(): SuccessEmailVerificationActivity

    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    // Each tab's root is a section (SectionScope): one back-press dispatcher and one focus tracker for
    // the root and the screens it hosts, which are injected through the root (their injectors are the root's).

    @SectionScope
    @ContributesAndroidInjector(modules = [ActivityModule::class, DashboardRootActivity::class, SectionHelperModule::class, SectionModule::class, TripsBindings.MonthSelectorSection::class])
    abstract fun dashboardRootFragment(): app.roots.DashboardFragment

    @SectionScope
    @ContributesAndroidInjector(modules = [ActivityModule::class, ProfileRootActivity::class, SectionHelperModule::class, SectionModule::class, ProfilePictureBindings::class])
    abstract fun profileRootFragment(): app.roots.ProfileFragment

    @SectionScope
    @ContributesAndroidInjector(modules = [ActivityModule::class, RewardsRootActivity::class, SectionHelperModule::class, SectionModule::class])
    abstract fun rewardsRootFragment(): app.roots.RewardsFragment

    @SectionScope
    @ContributesAndroidInjector(modules = [ActivityModule::class, TripsRootActivity::class, SectionHelperModule::class, SectionModule::class])
    abstract fun tripsRootFragment(): app.roots.TripsFragment

    @ContributesAndroidInjector(modules = [ActivityModule::class, BackgroundLocationScreen::class])
    abstract fun allowBackgroundLocationFragment(): AllowBackgroundLocationFragment

    @Binds
    @IntoMap
    @ClassKey(PendingEmailVerificationFragment::class)
    abstract fun pendingEmailVerificationFragment(factory: ScreenSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SendEmailVerificationFragment::class)
    abstract fun sendEmailVerificationFragment(factory: DialogSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SuccessEmailVerificationFragment::class)
    abstract fun successEmailVerificationFragment(factory: SheetSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ViewModelKey(JoinGroupViewModel::class)
    abstract fun joinGroupViewModel(viewModel: JoinGroupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountersViewModel::class)
    abstract fun countersViewModel(viewModel: CountersViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StatsViewModel::class)
    abstract fun statsViewModel(viewModel: StatsViewModel): ViewModel

    /** The activity that a fragment's permission requests go through (ActivityModule), and the dashboard and its trip list in the tab. */
    @Module
    abstract class DashboardRootActivity {
        @ContributesAndroidInjector(modules = [DashboardScreen::class])
        abstract fun dashboardFragment(): app.dashboard3.DashboardFragment

        @ContributesAndroidInjector
        abstract fun tripListFragment(): app.di.trips.TripListFragment

        companion object {
            @Provides
            fun activity(fragment: app.roots.DashboardFragment) = fragment.requireActivity() as AppCompatActivity
        }
    }

    @Module
    class ProfileRootActivity {
        @Provides
        fun activity(fragment: app.roots.ProfileFragment) = fragment.requireActivity() as AppCompatActivity
    }

    /**
     * The rewards tab's activity, its screen (rewards.RewardsFragment, injected through the tab root)
     * and that screen's view model, which asks for permissions through the activity.
     */
    @Module(subcomponents = [RewardsSubcomponent::class])
    abstract class RewardsRootActivity {
        @Binds
        @IntoMap
        @ClassKey(rewards.RewardsFragment::class)
        abstract fun rewardsFragment(factory: RewardsSubcomponent.Factory): AndroidInjector.Factory<*>

        companion object {
            @Provides
            fun activity(fragment: app.roots.RewardsFragment) = fragment.requireActivity() as AppCompatActivity

            @Provides @IntoMap @ViewModelKey(RewardsFragmentViewModel::class)
            fun rewardsFragmentViewModel(
                rewardsSource: RewardsSource, uiStateModel: UiStateModel, router: Router,
                fetchManager: ImmediateFetchManager, permissionHelper: PermissionHelper,
                userRepository: UserRepository, insuranceConnectStatusLoader: InsuranceConnectStatusLoader
            ): ViewModel = RewardsFragmentViewModelFactory.createInstance(
                rewardsSource, uiStateModel, router, fetchManager, permissionHelper, userRepository, insuranceConnectStatusLoader
            )
        }
    }

    /** The leaderboard tab's activity and its landing screen (the first commit's subcomponent). */
    @Module(subcomponents = [LeaderboardLandingSubcomponent::class])
    abstract class TripsRootActivity {
        @Binds
        @IntoMap
        @ClassKey(TripsContentFragment::class)
        abstract fun leaderboardLandingFragment(factory: LeaderboardLandingSubcomponent.Factory): AndroidInjector.Factory<*>

        companion object {
            @Provides
            fun activity(fragment: app.roots.TripsFragment) = fragment.requireActivity() as AppCompatActivity
        }
    }

    /**
     * The dashboard's view model, which asks for permissions through the tab's activity: bound
     * only where the dashboard is injected.
     */
    @Module
    class DashboardScreen {
        @Provides
        @IntoMap
        @ViewModelKey(DashboardFragmentViewModel::class)
        fun dashboardFragmentViewModel(
            dashboardRepository: DashboardRepository,
            badgesManager: BadgesManager,
            notificationsCenter: NotificationsCenter,
            connectivity: ConnectivityMonitor,
            uiStateModel: UiStateModel,
            snackbarViewModel: SnackbarViewModel,
            router: Router,
            analyticsEventsTracker: AnalyticsEventsTracker,
            batteryOptimizationPolicy: BatteryOptimizationPolicy,
            permissionStore: DataStore,
            welveLioManager: WelveLioManager,
            welveLioControl: WelveLioControl,
            locationProviderMonitor: LocationProviderMonitor,
            firebaseAuth: FirebaseAuth,
            userRepository: UserRepository,
            userBackendManager: UserBackendManager,
            tripsRepository: TripsRepository,
            tripPassengerUpdater: TripPassengerUpdater,
            preferencesStore: PreferencesStore,
            immediateFetchManager: ImmediateFetchManager,
            tripUseCase: TripUseCase,
            permissionHelper: PermissionHelper,
            localeText: LocaleText,
        ): ViewModel = DashboardFragmentViewModelFactory.newInstance(
            dashboardRepository, badgesManager, notificationsCenter, connectivity, uiStateModel,
            snackbarViewModel, router, analyticsEventsTracker, batteryOptimizationPolicy,
            permissionStore, welveLioManager, welveLioControl, locationProviderMonitor, firebaseAuth,
            userRepository, userBackendManager, tripsRepository, tripPassengerUpdater,
            preferencesStore, immediateFetchManager, tripUseCase, permissionHelper, localeText,
        )
    }

    /**
     * The background location screen that the dashboard opens over the main screen: its activity
     * (the permission requests go through it) and its view model.
     */
    @Module
    class BackgroundLocationScreen {
        @Provides
        fun activity(fragment: AllowBackgroundLocationFragment) = fragment.requireActivity() as AppCompatActivity

        @Provides
        @IntoMap
        @ViewModelKey(AllowBackgroundLocationFragmentViewModel::class)
        fun allowBackgroundLocationFragmentViewModel(analyticsEventsTracker: AnalyticsEventsTracker): ViewModel =
            AllowBackgroundLocationViewModelFactory.newInstance(analyticsEventsTracker)
    }

    /** The dashboard's view of trip detection: the trip detection manager. */
    @Binds
    abstract fun welveLioManager(manager: com.cyrano.sense.managers.tripsdetection.WelveLioManager): WelveLioManager

    companion object {

        @Provides
        fun provideLocaleText(context: Context): LocaleText = LocaleText(context)

        @Provides
        fun provideHandleIntentUseCase(repository: DeepLinkRepository): HandleIntentUseCase =
            HandleIntentUseCase(repository)

        @Provides
        fun provideVerificationViewModel(
            session: SessionManager,
            connectivity: ConnectivityMonitor,
            analytics: AnalyticsEventsTracker,
        ): VerificationViewModel = VerificationViewModelFactory.newInstance(session, connectivity, analytics)

        @Provides
        @IntoMap
        @ViewModelKey(MainActivityViewModel::class)
        fun mainActivityViewModel(
            welveLioControl: WelveLioControl,
            connectivity: ConnectivityMonitor,
            featureFlags: FeatureFlags,
            notificationBackendManager: NotificationBackendManager,
            instanceId: FirebaseInstanceId,
            userRepository: UserRepository,
            userSettingsRepository: UserSettingsRepository,
            analytics: FirebaseAnalytics,
            crashlytics: FirebaseCrashlytics,
            eventLogger: EventLogger,
        ): ViewModel = MainActivityViewModel_Factory.newInstance(
            welveLioControl, connectivity, featureFlags, notificationBackendManager, instanceId,
            userRepository, userSettingsRepository, analytics, crashlytics, eventLogger,
        )

        @Provides
        @IntoMap
        @ViewModelKey(TabBarViewModel::class)
        fun tabBarViewModel(
            router: Router,
            analyticsEventsTracker: AnalyticsEventsTracker,
            rewardsNotificationStore: RewardsNotificationStore,
        ): ViewModel = ThreeDepsFactory.createInstance(router, analyticsEventsTracker, rewardsNotificationStore)

        @Provides
        @IntoMap
        @ViewModelKey(LogoutViewModel::class)
        fun logoutViewModel(session: SessionManager): ViewModel = PresenterFactory.newInstance(session)

        @Provides
        @IntoMap
        @ViewModelKey(ForegroundViewModel::class)
        fun foregroundViewModel(): ViewModel = RootModelBFactory.newInstance()

        @Provides
        @IntoMap
        @ViewModelKey(EmptyRootViewModel::class)
        fun emptyRootViewModel(): ViewModel = RootModelCFactory.newInstance()

        @Provides
        @IntoMap
        @ViewModelKey(EmptyRootViewModelB::class)
        fun emptyRootViewModelB(): ViewModel = RootModelDFactory.newInstance()

        @Provides
        @IntoMap
        @ViewModelKey(EmptyRootViewModelC::class)
        fun emptyRootViewModelC(): ViewModel = RootModelEFactory.newInstance()

        @Provides
        @IntoMap
        @ViewModelKey(CashbackComponentViewModel::class)
        fun cashbackComponentViewModel(): ViewModel = CashbackComponentViewModel()

        @Provides
        @IntoMap
        @ViewModelKey(CountdownViewModel::class)
        fun countdownViewModel(
            dateTimeHelper: TimeFormatter,
            snackbarViewModel: SnackbarViewModel,
            connectivity: ConnectivityMonitor,
        ): ViewModel = app.countdown.ServiceFactory.newInstance(dateTimeHelper, snackbarViewModel, connectivity)

        @Provides
        @IntoMap
        @ViewModelKey(LoginViewModel::class)
        fun loginViewModel(
            firebaseAuth: FirebaseAuth,
            session: SessionManager,
            analyticsEventsTracker: AnalyticsEventsTracker,
            navigator: NavigationEventBus,
            insuranceConnectStatusFetcher: InsuranceConnectStatusFetcher,
            connectivity: ConnectivityMonitor,
        ): ViewModel = AuthRepositoryFactory.proxyProvideAuthRepository(
            firebaseAuth, session, analyticsEventsTracker, navigator, insuranceConnectStatusFetcher, connectivity,
        )

        @Provides
        @IntoMap
        @ViewModelKey(LoginViewModel2::class)
        fun loginViewModel2(
            session: SessionManager,
            insuranceConnectStatusFetcher: InsuranceConnectStatusFetcher,
            navigator: NavigationEventBus,
            connectivity: ConnectivityMonitor,
        ): ViewModel = AccountFactory.proxyProvideAccount(session, insuranceConnectStatusFetcher, navigator, connectivity)

        @Provides
        @IntoMap
        @ViewModelKey(RegisterViewModel::class)
        fun registerViewModel(connectivity: ConnectivityMonitor, session: SessionManager): ViewModel =
            TokenSessionFactory.proxyProvideTokenSession(connectivity, session)

        @Provides
        @IntoMap
        @ViewModelKey(PasswordResetViewModel::class)
        fun passwordResetViewModel(session: SessionManager, connectivity: ConnectivityMonitor): ViewModel =
            UserSessionFactory.proxyProvideUserSession(session, connectivity)

        @Provides
        @IntoMap
        @ViewModelKey(NavigationViewModel::class)
        fun navigationViewModel(): ViewModel = SessionStateFactory.newInstance()
    }
}
