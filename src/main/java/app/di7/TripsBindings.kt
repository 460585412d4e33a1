package app.di7

import analytics.AnalyticsEventsTracker
import androidx.lifecycle.ViewModel
import app.dashboard.DashboardRepository
import app.di.subcomponents.SubcomponentTwo
import app.di.trips.TripDetailEventsFragment
import app.di.trips.TripDetailFragment
import app.di.trips.TripShareFragment
import app.di.viewmodel.PreferencesFactory
import app.di.viewmodel.TripDetailViewModel
import app.di.viewmodel.TripDetailsFactory
import app.di.viewmodel.TripEventsViewModel
import app.di.viewmodel.TripItemFactory
import app.di.viewmodel.TripListFragmentViewModelFactory
import app.di.viewmodel.TripShareViewModel
import app.factory.monthlystats.MonthlyStatsMonthSelectorViewModelFactory
import app.factory.monthlystats.MonthlyStatsViewModelFactory
import app.fragment.di.FragmentModule
import app.listing.TripsRepository
import app.monthlystats.MonthlyStatsRepository
import app.time.TimeFormatter
import app.trip.TripPassengerUpdater
import app.viewmodel.SnackbarViewModel
import com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorFragmentViewModel
import com.cyrano.sense.trips.viewmodels.TripListFragmentViewModel
import connectivity.ConnectivityMonitor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import fetch.ImmediateFetchManager
import monthlystats.MonthlySummary
import uistate.UiStateModel

/**
 * The trips screens (list, detail, events, share) and the monthly summary: their injectors (the
 * list's is the dashboard tab root's, MainBindings) and their view models, built through the first
 * commit's Dagger factories.
 */
@Module
abstract class TripsBindings {

    /** FragmentModule gives the map screens their map fragment (BaseMapFragment.mapFragment). */
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun tripDetailFragment(): TripDetailFragment

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun tripDetailEventsFragment(): TripDetailEventsFragment

    @ContributesAndroidInjector
    abstract fun tripShareFragment(): TripShareFragment

    @ContributesAndroidInjector
    abstract fun monthlySummary(): MonthlySummary

    /**
     * The monthly stats' month selector (the first commit's SubcomponentTwo): it listens for back
     * on its tab's dispatcher (ForSection), so it is injected through the dashboard tab's root,
     * which includes this module.
     */
    @Module(subcomponents = [SubcomponentTwo::class])
    abstract class MonthSelectorSection {
        @Binds
        @IntoMap
        @ClassKey(MonthlyStatsMonthSelectorFragment::class)
        abstract fun monthSelectorFragment(factory: SubcomponentTwo.Factory): AndroidInjector.Factory<*>
    }

    companion object {
        @Provides
        @IntoMap
        @ViewModelKey(TripListFragmentViewModel::class)
        fun tripListViewModel(
            tripsRepository: TripsRepository,
            uiStateModel: UiStateModel,
            snackbarViewModel: SnackbarViewModel,
            connectivityMonitor: ConnectivityMonitor,
            tripPassengerUpdater: TripPassengerUpdater,
            dashboardRepository: DashboardRepository,
            immediateFetchManager: ImmediateFetchManager,
        ): ViewModel = TripListFragmentViewModelFactory.proxyNewTripListFragmentViewModel(
            tripsRepository, uiStateModel, snackbarViewModel, connectivityMonitor,
            tripPassengerUpdater, dashboardRepository, immediateFetchManager
        )

        @Provides
        @IntoMap
        @ViewModelKey(TripDetailViewModel::class)
        fun tripDetailViewModel(uiStateModel: UiStateModel, tripsRepository: TripsRepository, timeFormatter: TimeFormatter): ViewModel =
            TripDetailsFactory.proxyProvideTripDetails(uiStateModel, tripsRepository, timeFormatter)

        @Provides
        @IntoMap
        @ViewModelKey(TripEventsViewModel::class)
        fun tripEventsViewModel(tripsRepository: TripsRepository, timeFormatter: TimeFormatter, uiStateModel: UiStateModel): ViewModel =
            TripItemFactory.proxyProvideTripItem(tripsRepository, timeFormatter, uiStateModel)

        @Provides
        @IntoMap
        @ViewModelKey(TripShareViewModel::class)
        fun tripShareViewModel(analyticsEventsTracker: AnalyticsEventsTracker): ViewModel =
            PreferencesFactory.proxyProvidePreferences(analyticsEventsTracker)

        @Provides
        @IntoMap
        @ViewModelKey(MonthlyStatsFragmentViewModel::class)
        fun monthlyStatsViewModel(repository: MonthlyStatsRepository, uiStateModel: UiStateModel, timeFormatter: TimeFormatter): ViewModel =
            MonthlyStatsViewModelFactory.newInstance(repository, uiStateModel, timeFormatter)

        @Provides
        @IntoMap
        @ViewModelKey(MonthlyStatsMonthSelectorFragmentViewModel::class)
        fun monthSelectorViewModel(repository: MonthlyStatsRepository, uiStateModel: UiStateModel): ViewModel =
            MonthlyStatsMonthSelectorViewModelFactory.newInstance(repository, uiStateModel)
    }
}
