package app.di7

import account.SessionManager
import account.fragments.CropImageFragment
import account.fragments.DeleteAccountFragment
import analytics.AnalyticsEventsTracker
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.chat.usecase.AskQuestionUseCase
import app.chat.usecase.GetChatHistoryUseCase
import app.chat.usecase.LoadChatMessagesUseCase
import app.chat.usecase.LoadMessageUseCase
import app.chat.usecase.SaveMessageUseCase
import app.chat2.ChatViewModel
import app.chat2.CompositeFactory
import app.debug.DebugPreferences
import app.deeplink.SessionTokenProvider
import app.di.chatbot.ChatbotModule
import app.di.factories.ServiceFactory
import app.di.factories.SupportViewModel
import app.di.notifications.NotificationCenterDetailFragment
import app.di.notifications.NotificationCenterInboxFragment
import app.di.profile.InsuranceProfileViewModel
import app.di.profile.ProfileContentFragment
import app.di.profile.ProfileViewModelFactory
import app.di.settings.OnlineSettingsViewModelFactory
import app.di.settings.SettingsFragment
import app.di.subcomponents.SubcomponentFifteen
import app.di.subcomponents.SubcomponentSixteen
import app.di.subcomponents.SubcomponentEleven
import app.di.subcomponents.SubcomponentFourteen
import app.di.subcomponents.SubcomponentThirteen
import app.di.subcomponents.SubcomponentTwelve
import account.fragments.ChangeEmailFragment
import account.fragments.ChangePasswordFragment
import account.fragments.EditNameFragment
import personaldetails.PersonalDetailsFragment
import com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel
import app.di10.ChatSubcomponent
import app.di10.CompleteProfileSubcomponent
import app.di10.DeleteAccountSubcomponent
import app.di10.FeedbackSubcomponent
import app.di10.PushNotificationsSubcomponent
import app.di10.SettingsSubcomponent
import app.glide.NightModeController
import app.injection.factories.SenseViewModelFactory
import app.injection.factories.SettingsViewModel
import app.injection.factories.WelveLioToggleViewModelFactory
import app.insurance2.InsuranceConnectStatusFetcher
import app.insurance2.InsuranceConnectStatusLoader
import app.insurance2.InsuranceRemoveUseCase
import uistate.UiStateModel
import app.permission.DataStore
import app.power.BatteryOptimizationPolicy
import app.presentation.account.ReauthViewModel
import app.presentation.account.SignUpFormViewModelFactory
import app.profile.GetUserProfileUseCase
import app.pushsettings.PushNotificationsFragment
import app.pushsettings.PushSettingsViewModelFactory
import app.viewmodel.SnackbarViewModel
import app.welvelio.WelveLioControl
import app.about.FeedbackFragment
import app.time.TimeFormatter
import app.verification.VerificationStatusProvider
import app.verification.factory.CodeVerificationViewModelFactory
import app.verification.factory.PhoneNumberVerificationViewModelFactory
import app.verification.factory.PhoneVerificationViewModel
import app.verification2.CodeVerificationFragment
import com.cyrano.sense.datarepository.remote.manager.VerificationBackendManager
import com.cyrano.sense.verification.SmsVerificationActivity
import com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel
import com.cyrano.sense.verification.viewmodels.PhoneNumberVerificationFragmentViewModel
import app.dashboard.DashboardRepository
import app.di.singleton.Router
import app.factory.shared.HomeViewModel
import app.factory.shared.SharedViewModelFactory
import app.rewards2.RewardsSource
import badges.BadgesManager
import com.cyrano.sense.pushnotifications.NotificationActivity
import com.cyrano.sense.web.WebViewActivity
import chat.ChatbotFragment
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterInboxFragmentViewModel
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity
import com.cyrano.sense.presentation.feature.profile.completeprofile.CompleteProfileActivity
import com.cyrano.sense.presentation.feature.profile.settings.common.WelveLioToggleViewModel
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel
import com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel
import completeprofile.CompleteProfileViewModel
import connectivity.ConnectivityMonitor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import data.settings.NotificationSettingsFetcher
import data.settings.NotificationSettingsUpdater
import data.settings.WelveLioFetcher
import logging.EventLogger
import settings.PreferencesStore
import user.UserRepository

/**
 * The profile tab's screens and what they open: profile content, settings and push settings (in
 * NonBottomBarActivity, which also hosts the chatbot), the notification centre, the chatbot,
 * support/feedback, web pages, phone verification, complete profile and delete account; each
 * screen's injector and the view models they ask the factory for. The chatbot's client and use
 * cases come from ChatbotModule.
 */
@Module(
    includes = [ChatbotModule::class],
    subcomponents = [
        SubcomponentFifteen::class,
        SettingsSubcomponent::class,
        PushNotificationsSubcomponent::class,
        ChatSubcomponent::class,
        FeedbackSubcomponent::class,
        CompleteProfileSubcomponent::class,
        DeleteAccountSubcomponent::class,
        SubcomponentFourteen::class,
        SubcomponentEleven::class,
        SubcomponentTwelve::class,
        SubcomponentThirteen::class,
    ]
)
abstract class ProfileBindings {

    @Binds @IntoMap @ClassKey(PersonalDetailsFragment::class)
    abstract fun bindPersonalDetailsFragment(factory: SubcomponentFourteen.Factory): AndroidInjector.Factory<*>

    // What the personal details open: edit name, change email, change password.
    @Binds @IntoMap @ClassKey(EditNameFragment::class)
    abstract fun bindEditNameFragment(factory: SubcomponentThirteen.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ChangeEmailFragment::class)
    abstract fun bindChangeEmailFragment(factory: SubcomponentEleven.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ChangePasswordFragment::class)
    abstract fun bindChangePasswordFragment(factory: SubcomponentTwelve.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ViewModelKey(PersonalDetailsFragmentViewModel::class)
    abstract fun personalDetailsFragmentViewModel(viewModel: PersonalDetailsFragmentViewModel): ViewModel

    @Binds @IntoMap @ClassKey(ProfileContentFragment::class)
    abstract fun bindProfileContentFragment(f: SubcomponentFifteen.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(SettingsFragment::class)
    abstract fun bindSettingsFragment(f: SettingsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(PushNotificationsFragment::class)
    abstract fun bindPushNotificationsFragment(f: PushNotificationsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(ChatbotFragment::class)
    abstract fun bindChatbotFragment(f: ChatSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(FeedbackFragment::class)
    abstract fun bindFeedbackFragment(f: FeedbackSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(CompleteProfileActivity::class)
    abstract fun bindCompleteProfileActivity(f: CompleteProfileSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ClassKey(DeleteAccountFragment::class)
    abstract fun bindDeleteAccountFragment(f: DeleteAccountSubcomponent.Factory): AndroidInjector.Factory<*>

    @ContributesAndroidInjector
    abstract fun notificationCenterInboxFragment(): NotificationCenterInboxFragment

    @ContributesAndroidInjector
    abstract fun notificationCenterDetailFragment(): NotificationCenterDetailFragment

    @ContributesAndroidInjector
    abstract fun nonBottomBarActivity(): NonBottomBarActivity

    @ContributesAndroidInjector
    abstract fun deleteAccountActivity(): DeleteAccountActivity

    @ContributesAndroidInjector
    abstract fun notificationActivity(): NotificationActivity

    @ContributesAndroidInjector
    abstract fun webViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun smsVerificationActivity(): SmsVerificationActivity

    @ContributesAndroidInjector
    abstract fun codeVerificationFragment(): CodeVerificationFragment

    @Binds @IntoMap @ViewModelKey(NotificationCenterInboxFragmentViewModel::class)
    abstract fun notificationCenterInboxViewModel(vm: NotificationCenterInboxFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(NotificationCenterDetailFragmentViewModel::class)
    abstract fun notificationCenterDetailViewModel(vm: NotificationCenterDetailFragmentViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CompleteProfileViewModel::class)
    abstract fun completeProfileViewModel(vm: CompleteProfileViewModel): ViewModel

    companion object {
        @Provides @IntoMap @ViewModelKey(InsuranceProfileViewModel::class)
        fun insuranceProfileViewModel(
            session: SessionManager, getUserProfile: GetUserProfileUseCase,
            connectStatus: InsuranceConnectStatusFetcher, tokenProvider: SessionTokenProvider
        ): ViewModel = ProfileViewModelFactory.newInstance(session, getUserProfile, connectStatus, tokenProvider)

        @Provides @IntoMap @ViewModelKey(SettingsViewModel::class)
        fun settingsViewModel(
            preferencesStore: PreferencesStore, eventLogger: EventLogger, nightMode: NightModeController,
            connectStatus: InsuranceConnectStatusLoader, removeInsurance: InsuranceRemoveUseCase,
            welveLio: WelveLioFetcher
        ): ViewModel = SenseViewModelFactory.newInstance(preferencesStore, eventLogger, nightMode, connectStatus, removeInsurance, welveLio)

        @Provides @IntoMap @ViewModelKey(OnlineSettingsViewModel::class)
        fun onlineSettingsViewModel(
            userRepository: data.settings2.UserRepository, connectivity: ConnectivityMonitor,
            snackbarViewModel: SnackbarViewModel, analyticsTracker: AnalyticsEventsTracker,
            fetcher: NotificationSettingsFetcher, updater: NotificationSettingsUpdater
        ): ViewModel = OnlineSettingsViewModelFactory.newInstance(userRepository, connectivity, snackbarViewModel, analyticsTracker, fetcher, updater)

        @Provides @IntoMap @ViewModelKey(WelveLioToggleViewModel::class)
        fun welveLioToggleViewModel(
            control: WelveLioControl, preferencesStore: PreferencesStore, analyticsTracker: AnalyticsEventsTracker,
            eventLogger: EventLogger, snackbarViewModel: SnackbarViewModel, connectivity: ConnectivityMonitor
        ): ViewModel = WelveLioToggleViewModelFactory.newInstance(control, preferencesStore, analyticsTracker, eventLogger, snackbarViewModel, connectivity)

        @Provides @IntoMap @ViewModelKey(PushNotificationSettingsFragmentViewModel::class)
        fun pushNotificationSettingsViewModel(notificationManager: NotificationManagerCompat): ViewModel =
            PushSettingsViewModelFactory.newInstance(notificationManager)

        @Provides @IntoMap @ViewModelKey(ChatViewModel::class)
        fun chatViewModel(
            loadMessages: LoadChatMessagesUseCase, askQuestion: AskQuestionUseCase,
            connectStatus: InsuranceConnectStatusLoader, getHistory: GetChatHistoryUseCase,
            loadMessage: LoadMessageUseCase, saveMessage: SaveMessageUseCase
        ): ViewModel = CompositeFactory.newInstance(loadMessages, askQuestion, connectStatus, getHistory, loadMessage, saveMessage)

        @Provides @IntoMap @ViewModelKey(SupportViewModel::class)
        fun supportViewModel(
            debugPreferences: DebugPreferences, userRepository: UserRepository, preferencesStore: PreferencesStore,
            permissions: DataStore, batteryPolicy: BatteryOptimizationPolicy, eventLogger: EventLogger
        ): ViewModel = ServiceFactory.newInstance(debugPreferences, userRepository, preferencesStore, permissions, batteryPolicy, eventLogger)

        @Provides @IntoMap @ViewModelKey(HomeViewModel::class)
        fun homeViewModel(
            router: Router, dashboardRepository: DashboardRepository, rewardsSource: RewardsSource,
            badgesManager: BadgesManager, analyticsTracker: AnalyticsEventsTracker
        ): ViewModel = SharedViewModelFactory.newInstance(router, dashboardRepository, rewardsSource, badgesManager, analyticsTracker)

        @Provides @IntoMap @ViewModelKey(PhoneNumberVerificationFragmentViewModel::class)
        fun phoneNumberVerificationViewModel(
            backendManager: VerificationBackendManager, connectivity: ConnectivityMonitor, userRepository: UserRepository,
            rewardsSource: RewardsSource, timeFormatter: TimeFormatter, verificationStatus: VerificationStatusProvider
        ): ViewModel = PhoneNumberVerificationViewModelFactory.newInstance(backendManager, connectivity, userRepository, rewardsSource, timeFormatter, verificationStatus)

        @Provides @IntoMap @ViewModelKey(CodeVerificationFragmentViewModel::class)
        fun codeVerificationViewModel(
            backendManager: VerificationBackendManager, userRepository: UserRepository, rewardsSource: RewardsSource,
            connectivity: ConnectivityMonitor, logout: UiStateModel, analyticsTracker: AnalyticsEventsTracker
        ): ViewModel = CodeVerificationViewModelFactory.newInstance(backendManager, userRepository, rewardsSource, connectivity, logout, analyticsTracker)

        @Provides @IntoMap @ViewModelKey(PhoneVerificationViewModel::class)
        fun phoneVerificationViewModel(timeFormatter: TimeFormatter, verificationStatus: VerificationStatusProvider): ViewModel =
            app.verification.factory.ServiceFactory.newInstance(timeFormatter, verificationStatus)

        @Provides @IntoMap @ViewModelKey(ReauthViewModel::class)
        fun reauthViewModel(session: SessionManager, connectivity: ConnectivityMonitor, logout: UiStateModel): ViewModel =
            SignUpFormViewModelFactory.newInstance(session, connectivity, logout)
    }
}

/**
 * The profile picture's crop screen, opened from the personal details in the profile section: its
 * injector is the section root's, where the activity that asks for the storage permission is
 * (ActivityModule's PermissionHelper).
 */
@Module(subcomponents = [SubcomponentSixteen::class])
abstract class ProfilePictureBindings {
    @Binds @IntoMap @ClassKey(CropImageFragment::class)
    abstract fun bindCropImageFragment(factory: SubcomponentSixteen.Factory): AndroidInjector.Factory<*>
}
