package app.di7

import analytics.AnalyticsEventsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import app.claims.CashbackHistoryViewModel
import app.claims.CustomerFactory
import app.config.FeatureFlags
import app.deeplink.DeepLinkRepository
import app.deeplink.SessionTokenProvider
import app.di8.AuthRepositoryFactory
import app.di.factories2.RewardEmailVerificationFragment
import app.di.factories2.RewardEmailViewModel
import app.di.singleton.Router
import app.di10.BadgeDetailSubcomponent
import app.di10.BadgesSubcomponent
import app.di10.CashbackHistorySubcomponent
import app.di10.CreateGroupSubcomponent
import app.di10.EditGroupSubcomponent
import app.di10.GeneralLeaderboardSubcomponent
import app.di10.GroupLeaderboardSubcomponent
import app.di10.InviteGroupLeaderboardSubcomponent
import app.di10.ManagerModule
import app.di10.RewardEmailVerificationSubcomponent
import app.di10.WalletSubcomponent
import app.group.create.CreateGroupFragment
import app.group.create.EditGroupFragment
import app.group.create.GeneralLeaderboardFragment
import app.group.create.GroupLeaderboardFragment
import app.group.create.InviteGroupLeaderboardFragment
import app.group.create.LeaderboardPageFragment
import app.insurance2.CashbackHistoryUseCase
import app.insurance2.InsuranceConnectStatusLoader
import app.leaderboard.usecase.CreateGroupLeaderboardUseCase
import app.leaderboard.usecase.DeleteGroupUseCase
import app.leaderboard.usecase.GetGroupColorsUseCase
import app.leaderboard.usecase.GetGroupDetailsUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.GetLeaderboardsUseCase
import app.leaderboard.usecase.RequestByIdUseCase
import app.leaderboard.usecase.RequestByPairUseCase
import app.leaderboard.usecase.UpdateGroupUseCase
import app.leaderboard.usecase.UpdateUseCase
import app.mapper.LeaderboardMapper
import app.payment.ui.CashbackHistoryFragment
import app.profile.GetUserProfileUseCase
import app.reward2.CashbackDonationUseCase
import app.reward2.RegisterEmailUseCase
import app.reward2.RewardProgressUseCase
import app.reward2.RewardRepositoryHolder
import app.reward2.VerifyEmailUseCase
import app.rewards.CashbackDonationFragmentViewModelFactory
import app.rewards.RewardDetailFragmentViewModelFactory
import app.rewards.RewardsStateFactory
import app.rewards.RewardsViewModel
import app.rewards.WalletFragmentViewModelFactory
import app.rewards2.RewardsSource
import app.leaderboard.usecase.GetGroupInviteUseCase
import app.time.TimeFormatter
import app.viewmodel.SnackbarViewModel
import app.viewstate.ViewStateHandler
import badges.BadgesManager
import com.cyrano.sense.badges.fragments.BadgeDetailFragment
import com.cyrano.sense.badges.fragments.BadgesFragment
import com.cyrano.sense.badges.viewmodels.BadgeDetailFragmentViewModel
import com.cyrano.sense.badges.viewmodels.BadgeDetailFragmentViewModel_Factory
import com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel
import com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel_Factory
import com.cyrano.sense.datarepository.local.preferences.PreferencesManager
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardCurrentFragmentViewModel
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardResultsFragmentViewModel
import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel
import com.cyrano.sense.rewards.viewmodels.RewardDetailFragmentViewModel
import com.cyrano.sense.rewards.viewmodels.WalletFragmentViewModel
import com.cyrano.sense.trivia.viewmodels.TriviaFragmentViewModel
import com.google.firebase.auth.FirebaseAuth
import connectivity.ConnectivityMonitor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import fetch.ImmediateFetchManager
import leaderboard.CreateGroupViewModel
import leaderboard.GroupLeaderboardViewModel
import leaderboard.GroupManageViewModel
import leaderboard.GroupMembersViewModel
import leaderboard.HeaderViewModelFactory
import leaderboard.LeaderboardCurrentFragmentViewModelFactory
import leaderboard.LeaderboardFragmentViewModelFactory
import leaderboard.LeaderboardResultsFragmentViewModelFactory
import leaderboard.LeaderboardSummaryViewModelFactory
import leaderboard.LeaderboardViewModel
import leaderboard.MonthSelectorViewModelFactory
import leaderboard.MonthlyStatsDetailViewModelFactory
import leaderboard.MonthlyStatsViewModelFactory
import leaderboard3.LeaderboardRepository
import mapper.RewardTypeMapper
import preferences.RewardsNotificationStore
import rewards.CashbackDonationDialogFragment
import rewards.RedeemRewardDialogFragment
import rewards.RewardDetailFragment
import rewards.WalletFragment
import trivia.TriviaFragment
import uistate.UiStateModel
import user.UserRepository
import app.di.factories2.PresenterFactory as RewardEmailViewModelFactory

/**
 * Rewards, wallet, badges, leaderboards and groups, trivia: the injectors of their screens (the
 * first commit's subcomponent where it has one) and their view models, each built through the
 * first commit's Dagger factory where there is one. The rewards tab's own screen is registered
 * with its tab root (MainBindings), where the activity that its permission requests need is bound.
 */
@Module(
    subcomponents = [
        WalletSubcomponent::class,
        CashbackHistorySubcomponent::class,
        RewardEmailVerificationSubcomponent::class,
        BadgesSubcomponent::class,
        BadgeDetailSubcomponent::class,
        GeneralLeaderboardSubcomponent::class,
        GroupLeaderboardSubcomponent::class,
        CreateGroupSubcomponent::class,
        EditGroupSubcomponent::class,
        InviteGroupLeaderboardSubcomponent::class,
    ]
)
abstract class RewardsBindings {

    // Screens with a subcomponent of their own in the first commit

    @Binds @IntoMap @ClassKey(WalletFragment::class)
    abstract fun bindWalletFragment(f: WalletSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(CashbackHistoryFragment::class)
    abstract fun bindCashbackHistoryFragment(f: CashbackHistorySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(RewardEmailVerificationFragment::class)
    abstract fun bindRewardEmailVerificationFragment(f: RewardEmailVerificationSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(BadgesFragment::class)
    abstract fun bindBadgesFragment(f: BadgesSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(BadgeDetailFragment::class)
    abstract fun bindBadgeDetailFragment(f: BadgeDetailSubcomponent.Factory): AndroidInjector.Factory<*>

    // TripsContentFragment (the leaderboard tab's landing) is injected through its tab's root (MainBindings).

    @Binds @IntoMap @ClassKey(GeneralLeaderboardFragment::class)
    abstract fun bindGeneralLeaderboardFragment(f: GeneralLeaderboardSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(GroupLeaderboardFragment::class)
    abstract fun bindGroupLeaderboardFragment(f: GroupLeaderboardSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(CreateGroupFragment::class)
    abstract fun bindCreateGroupFragment(f: CreateGroupSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(EditGroupFragment::class)
    abstract fun bindEditGroupFragment(f: EditGroupSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(InviteGroupLeaderboardFragment::class)
    abstract fun bindInviteGroupLeaderboardFragment(f: InviteGroupLeaderboardSubcomponent.Factory): AndroidInjector.Factory<*>

    // Screens without one

    @ContributesAndroidInjector
    abstract fun rewardDetailFragment(): RewardDetailFragment

    @ContributesAndroidInjector
    abstract fun redeemRewardDialogFragment(): RedeemRewardDialogFragment

    @ContributesAndroidInjector
    abstract fun cashbackDonationDialogFragment(): CashbackDonationDialogFragment

    @ContributesAndroidInjector
    abstract fun cashbackDonationSuccessDialogFragment(): CashbackDonationDialogFragment.Success

    /** The pages of GroupLeaderboardActivity's leaderboards, outside the tabs: a focus tracker of their own. */
    @ContributesAndroidInjector(modules = [ManagerModule::class])
    abstract fun leaderboardPageFragment(): LeaderboardPageFragment

    @ContributesAndroidInjector
    abstract fun groupLeaderboardActivity(): GroupLeaderboardActivity

    @ContributesAndroidInjector
    abstract fun triviaFragment(): TriviaFragment

    // View models without a Dagger factory in the first commit

    @Binds @IntoMap @ViewModelKey(TriviaFragmentViewModel::class)
    abstract fun triviaFragmentViewModel(vm: TriviaFragmentViewModel): ViewModel

    companion object {

        @Provides @IntoMap @ViewModelKey(RewardDetailFragmentViewModel::class)
        fun rewardDetailFragmentViewModel(
            context: Context, rewardRepositoryHolder: RewardRepositoryHolder,
            rewardProgressUseCase: RewardProgressUseCase, insuranceConnectStatusLoader: InsuranceConnectStatusLoader,
            uiStateModel: UiStateModel, userRepository: UserRepository, mapper: RewardTypeMapper
        ): ViewModel = RewardDetailFragmentViewModelFactory.createInstance(
            context, rewardRepositoryHolder, rewardProgressUseCase, insuranceConnectStatusLoader, uiStateModel, userRepository, mapper
        )

        @Provides @IntoMap @ViewModelKey(RewardsViewModel::class)
        fun rewardsViewModel(
            rewardsSource: RewardsSource, uiStateModel: UiStateModel, analyticsEventsTracker: AnalyticsEventsTracker
        ): ViewModel = RewardsStateFactory.createInstance(rewardsSource, uiStateModel, analyticsEventsTracker)

        @Provides @IntoMap @ViewModelKey(WalletFragmentViewModel::class)
        fun walletFragmentViewModel(
            userRepository: UserRepository, rewardsSource: RewardsSource, uiStateModel: UiStateModel,
            rewardsNotificationStore: RewardsNotificationStore, analyticsEventsTracker: AnalyticsEventsTracker,
            preferencesManager: PreferencesManager, timeFormatter: TimeFormatter, fetchManager: ImmediateFetchManager,
            featureFlags: FeatureFlags, connectivityMonitor: ConnectivityMonitor
        ): ViewModel = WalletFragmentViewModelFactory.createInstance(
            userRepository, rewardsSource, uiStateModel, rewardsNotificationStore, analyticsEventsTracker,
            preferencesManager, timeFormatter, fetchManager, featureFlags, connectivityMonitor
        )

        @Provides @IntoMap @ViewModelKey(CashbackDonationFragmentViewModel::class)
        fun cashbackDonationFragmentViewModel(
            uiStateModel: UiStateModel, cashbackDonationUseCase: CashbackDonationUseCase,
            viewStateHandler: ViewStateHandler, analyticsEventsTracker: AnalyticsEventsTracker,
            snackbarViewModel: SnackbarViewModel
        ): ViewModel = CashbackDonationFragmentViewModelFactory.createInstance(
            uiStateModel, cashbackDonationUseCase, viewStateHandler, analyticsEventsTracker, snackbarViewModel
        )

        @Provides @IntoMap @ViewModelKey(CashbackHistoryViewModel::class)
        fun cashbackHistoryViewModel(
            cashbackHistoryUseCase: CashbackHistoryUseCase, viewStateHandler: ViewStateHandler
        ): ViewModel = CustomerFactory.newInstance(cashbackHistoryUseCase, viewStateHandler)

        @Provides @IntoMap @ViewModelKey(RewardEmailViewModel::class)
        fun rewardEmailViewModel(
            userRepository: UserRepository, registerEmailUseCase: RegisterEmailUseCase,
            verifyEmailUseCase: VerifyEmailUseCase, viewStateHandler: ViewStateHandler
        ): ViewModel = RewardEmailViewModelFactory.newInstance(userRepository, registerEmailUseCase, verifyEmailUseCase, viewStateHandler)

        @Provides @IntoMap @ViewModelKey(BadgesFragmentViewModel::class)
        fun badgesFragmentViewModel(
            badgesManager: BadgesManager, uiStateModel: UiStateModel, rewardsNotificationStore: RewardsNotificationStore,
            router: Router, fetchManager: ImmediateFetchManager
        ): ViewModel = BadgesFragmentViewModel_Factory.newInstance(badgesManager, uiStateModel, rewardsNotificationStore, router, fetchManager)

        @Provides @IntoMap @ViewModelKey(BadgeDetailFragmentViewModel::class)
        fun badgeDetailFragmentViewModel(
            analyticsEventsTracker: AnalyticsEventsTracker, badgesManager: BadgesManager
        ): ViewModel = BadgeDetailFragmentViewModel_Factory.newInstance(analyticsEventsTracker, badgesManager)

        @Provides @IntoMap @ViewModelKey(LeaderboardViewModel::class)
        fun leaderboardViewModel(
            leaderboardMapper: LeaderboardMapper, getUserProfileUseCase: GetUserProfileUseCase,
            getLeaderboardsUseCase: GetLeaderboardsUseCase, groupMembersUseCase: GetGroupLeaderboardMembersUseCase,
            insuranceConnectStatusLoader: InsuranceConnectStatusLoader
        ): ViewModel = LeaderboardSummaryViewModelFactory.newInstance(
            leaderboardMapper, getUserProfileUseCase, getLeaderboardsUseCase, groupMembersUseCase, insuranceConnectStatusLoader
        )

        @Provides @IntoMap @ViewModelKey(LeaderboardFragmentViewModel::class)
        fun leaderboardFragmentViewModel(
            requestByIdUseCase: RequestByIdUseCase, groupMembersUseCase: GetGroupLeaderboardMembersUseCase
        ): ViewModel = LeaderboardFragmentViewModelFactory.newInstance(requestByIdUseCase, groupMembersUseCase)

        @Provides @IntoMap @ViewModelKey(LeaderboardCurrentFragmentViewModel::class)
        fun leaderboardCurrentFragmentViewModel(
            leaderboardRepository: LeaderboardRepository, userRepository: UserRepository,
            uiStateModel: UiStateModel, fetchManager: ImmediateFetchManager
        ): ViewModel = LeaderboardCurrentFragmentViewModelFactory.newInstance(leaderboardRepository, userRepository, uiStateModel, fetchManager)

        @Provides @IntoMap @ViewModelKey(LeaderboardResultsFragmentViewModel::class)
        fun leaderboardResultsFragmentViewModel(
            timeFormatter: TimeFormatter, leaderboardRepository: LeaderboardRepository, userRepository: UserRepository,
            uiStateModel: UiStateModel, fetchManager: ImmediateFetchManager
        ): ViewModel = LeaderboardResultsFragmentViewModelFactory.newInstance(
            timeFormatter, leaderboardRepository, userRepository, uiStateModel, fetchManager
        )

        @Provides @IntoMap @ViewModelKey(GroupLeaderboardViewModel::class)
        fun groupLeaderboardViewModel(
            getGroupDetailsUseCase: GetGroupDetailsUseCase, groupMembersUseCase: GetGroupLeaderboardMembersUseCase,
            updateUseCase: UpdateUseCase, authSession: SessionTokenProvider
        ): ViewModel = MonthlyStatsDetailViewModelFactory.newInstance(getGroupDetailsUseCase, groupMembersUseCase, updateUseCase, authSession)

        @Provides @IntoMap @ViewModelKey(GroupMembersViewModel::class)
        fun groupMembersViewModel(
            getGroupInviteUseCase: GetGroupInviteUseCase, groupMembersUseCase: GetGroupLeaderboardMembersUseCase
        ): ViewModel = MonthlyStatsViewModelFactory.newInstance(getGroupInviteUseCase, groupMembersUseCase)

        @Provides @IntoMap @ViewModelKey(CreateGroupViewModel::class)
        fun createGroupViewModel(
            createGroupLeaderboardUseCase: CreateGroupLeaderboardUseCase, getGroupColorsUseCase: GetGroupColorsUseCase
        ): ViewModel = HeaderViewModelFactory.newInstance(createGroupLeaderboardUseCase, getGroupColorsUseCase)

        @Provides @IntoMap @ViewModelKey(GroupManageViewModel::class)
        fun groupManageViewModel(
            getGroupInviteUseCase: GetGroupInviteUseCase, groupMembersUseCase: GetGroupLeaderboardMembersUseCase,
            updateGroupUseCase: UpdateGroupUseCase, deleteGroupUseCase: DeleteGroupUseCase,
            removeMemberUseCase: RequestByPairUseCase, authSession: SessionTokenProvider
        ): ViewModel = MonthSelectorViewModelFactory.newInstance(
            getGroupInviteUseCase, groupMembersUseCase, updateGroupUseCase, deleteGroupUseCase, removeMemberUseCase, authSession
        )

        /**
         * Firebase sign-in and dynamic links, under the group invite links and the token that the
         * group screens load avatars with.
         */
        @Provides
        fun deepLinkRepository(auth: FirebaseAuth, connectivityMonitor: ConnectivityMonitor): DeepLinkRepository =
            AuthRepositoryFactory.proxyProvideAuthRepository(auth, connectivityMonitor)
    }
}
