/*
 * Drives the main dashboard screen. It turns view-model state and one-shot events into child-view
 * updates, screen navigation, permission prompts, system settings screens and a location
 * notification. Dagger injects the fields in onAttach. Five view models are then built lazily from
 * the injected factory and scoped to this fragment. onCreate starts the sync requests and the
 * fragment-scoped observers, onCreateView inflates the binding, and onViewCreated subscribes
 * everything tied to the view. onDestroyView unregisters the focus and back-press listeners. Small
 * nested function classes act as click callbacks and flow collectors, each holding the fragment or
 * binding it acts on.
 */
package app.dashboard3

import com.cyrano.sense.dependencyinjection.utils.ForSection
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.FragmentDashboardBinding
import app.dashboard2.DashboardMonthlyChallenge
import app.result2.Resource
import app.time.observeFlow
import model.TripItem
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView
import com.cyrano.sense.presentation.feature.dashboard.composable.BadgesEmptyView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import app.time.showAlertDialog
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.ui.attrs.BaseActivity
import app.di.providers.CashbackComponentViewModel
import chat.ChatMessageAdapter
import com.cyrano.core.data.model.dto.reward.RewardType
import com.cyrano.core.data.model.dto.reward.stringFromRewardType
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.presentation.BaseChatbotFragment
import com.services.onlia.sense.R
import app.countdown.CountdownViewModel
import app.stats.CountersViewModel
import dagger.android.support.AndroidSupportInjection
import dialogs.NewRewardDialog
import events.LocationState
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import javax.inject.Inject
import monthlystats.MonthlySummary
import app.navigation3.FragmentNavigator2
import app.di.notifications.NotificationCenterInboxFragment
import app.injection.fragments.AllowBackgroundLocationFragment
import app.injection.fragments.LocationInfoFragment
import app.permission.PermissionHelper
import app.reward.RewardAddedBottomSheet
import rewards.RewardDetailFragment
import stats.StatsViewModel
import app.di.trips.TripDetailFragment
import app.di.trips.TripListFragment
import trivia.TriviaFragment
import util.BatteryOptimizationSupport
import util.LocationStateHolder
import app.glide.showExitDialog

/**
 * Registers itself with the focus tracker and the back-press dispatcher in onViewCreated, so it
 * receives focus changes and back presses only while its view exists.
 */
class DashboardFragment : BaseChatbotFragment(), FocusListener, BackPressedListener {

    /**
     * Assigned in onCreateView and read by the observers and nested collectors; reading it before
     * inflation throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentDashboardBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var focusClient: FocusTracker

    @Inject
    lateinit var permissionsManager: PermissionHelper

    /**
     * The ForSection qualifier picks which bound BackPressedDispatcher instance is injected, so
     * this must match the qualifier used where that dispatcher is provided.
     */
    @Inject @field:ForSection
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var chatbotMessageAdapter: ChatMessageAdapter

    /**
     * Each view model is created on first access through the injected factory, so none may be
     * touched before onAttach has run injection; all five share this fragment's ViewModelStore.
     */
    internal val dashboardViewModel: DashboardFragmentViewModel by viewModels(factoryProducer = { factory })
    internal val tripsViewModel: CountersViewModel by viewModels(factoryProducer = { factory })
    internal val chatbotViewModel: CashbackComponentViewModel by viewModels(factoryProducer = { factory })
    internal val monthlyChallengeViewModel: CountdownViewModel by viewModels(factoryProducer = { factory })
    internal val statsViewModel: StatsViewModel by viewModels(factoryProducer = { factory })

    /**
     * Keeps every reward sheet created here so that a later dashboard emission without a redeem
     * date can dismiss them all.
     */
    internal val dateSheets = mutableListOf<RewardAddedBottomSheet>()
    /**
     * Starts true and is cleared after the first sheet is shown, so at most one reward sheet is
     * created per fragment instance however many emissions carry a redeem date.
     */
    internal var allowDateSheet = true
    /**
     * Links checkBatteryOnResume to onResume: it is set when the battery screens are launched and
     * consumed on the next qualifying resume.
     */
    private var batterySettingsOpened = false
    /**
     * Holds the current uiStateFlow collector so that the next dashboard emission can cancel it
     * before starting a new one.
     */
    private var collectTripsJob: Job? = null
    /**
     * Registered in onCreate and launched later by requestNotificationPermission; lateinit, so
     * launching before onCreate throws.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory and other fields are already set by
        // the time onCreate reads the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both sync requests are sent once per fragment creation: the first with a fixed package
        // name, the second with an authority built from the running package name plus ".provider".
        context?.let { context ->
            dashboardViewModel.requestAppSync(context, "com.services.onlia.sense")
            dashboardViewModel.requestAuthoritySync(context, "${context.packageName}.provider")
        }

        // Observed with the fragment's own lifecycle rather than the view's, so chat messages keep
        // flowing into the chatbot view model across view recreation.
        dashboardViewModel.messageLiveData.observe(this) {
            chatbotViewModel.update(it)
        }

        // The binding is only read when LiveData delivers, which happens once the fragment is
        // started and therefore after onCreateView has assigned it.
        chatbotViewModel.scoreGaugeData.observe(this) { data ->
            binding.scoreGauge.setData(data, true)
        }
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why this happens in onCreate. A denied permission is ignored here.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
                if (granted) {
                    dashboardViewModel.onNotificationPermissionGranted()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        binding.logoImage.setOnClickListener {
            dashboardViewModel.onChatbotIconClick()
        }

        val res: Resources = this.resources

        // The first argument makes the spinner scale as it appears; the start and end offsets come
        // from dimension resources.
        binding.refreshLayout.setProgressViewOffset(
            true,
            res.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorStart),
            res.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorEnd)
        )

        // This click reads binding.viewModel, which is assigned only in onViewCreated, so a click
        // before then does nothing through the safe call.
        binding.badgesView.setOnSeeAllBadgesClickListener(ModelRefreshAction(binding))

        // The banner's click simply hides the banner itself; no view-model call is made.
        binding.newMonthBanner.onClickAction = HideBadgesAction(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(dashboardViewModel) {
            // Each badges event starts NonBottomBarActivity with the Badges destination in its
            // extras. The event is dropped if the fragment is no longer attached to a context.
            openBadgesAction.observeEvent(viewLifecycleOwner) {
                this@DashboardFragment.context?.let { context ->
                    val args = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Badges)
                    val intent = Intent(context, NonBottomBarActivity::class.java)
                    intent.putExtras(args)
                    context.startActivity(intent)
                }
            }

            // A null dashboard value is skipped entirely, so views keep whatever they last showed
            // until a non-null value arrives.
            dashboardLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    tripsViewModel.updateValues(it.dashboardMonthlyStats)
                    monthlyChallengeViewModel.start(it.dashboardTrivia)

                    // Each optional section follows the same rule: a non-null value shows and
                    // fills the view, and null hides it.
                    val challenge = it.dashboardMonthChallenge
                    if (challenge != null) {
                        binding.challengeView.apply {
                            isVisible = true
                            title = challenge.title
                            subtitle = challenge.subtitle
                            backgroundImageUrl = challenge.backgroundUrl
                            onClick = TripConfirmAction(this@DashboardFragment, challenge)
                        }
                    } else {
                        binding.challengeView.isVisible = false
                    }

                    // Each dashboard emission replaces the previous collector, so only one runs
                    // at a time.
                    collectTripsJob?.cancel()
                    // launchWhenResumed suspends collection whenever the view lifecycle falls
                    // below RESUMED and resumes it afterwards, so trip updates reach the card only
                    // while the screen is in front.
                    collectTripsJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed(CollectTripsJob(this@with, this@DashboardFragment))

                    val cashbackGoal = it.cashbackProgress
                    if (cashbackGoal != null) {
                        binding.cashbackProgress.apply {
                            isVisible = true
                            cashbackProgress = cashbackGoal
                            onCashbackWidgetClick = BadgeSelectAction(this@DashboardFragment)
                        }
                    } else {
                        binding.cashbackProgress.isVisible = false
                    }

                    // For example, the first emission with a redeem date shows one sheet and
                    // clears allowDateSheet. Later emissions with a date show nothing, and an
                    // emission without one calls dismiss on every stored sheet.
                    val onlineNow = it.rewardRedeemBy
                    if (onlineNow != null) {
                        if (allowDateSheet) {
                            val dateSheet = RewardAddedBottomSheet.create(
                                onlineNow,
                                RewardWalletAction(this@DashboardFragment)
                            )
                            dateSheets.add(dateSheet)
                            dateSheet.show(parentFragmentManager, "sheet")
                            allowDateSheet = false
                        }
                    } else {
                        // The list is not emptied after dismissing, so each null emission calls
                        // dismiss on every sheet created so far.
                        dateSheets.forEach { sheet ->
                            sheet.dismiss()
                        }
                    }

                    val promotions = it.dashboardPromoList
                    if (promotions != null) {
                        binding.promoView.apply {
                            isVisible = true
                            setPromoList(promotions)
                        }
                    } else {
                        binding.promoView.isVisible = false
                    }

                    // Exactly one of the two badge views is visible after each emission: the empty
                    // view for an empty list, otherwise the list view.
                    val currentBadges = it.dashboardBadges
                    if (currentBadges.isEmpty()) {
                        binding.badgesEmptyView.apply {
                            isVisible = true
                            setOnClick(OpenBadgesAction(this))
                        }
                        binding.badgesView.isVisible = false
                    } else {
                        binding.badgesEmptyView.isVisible = false
                        binding.badgesView.apply {
                            isVisible = true
                            setBadges(currentBadges, BadgeDetailAction(this))
                        }
                    }
                }
            }

            // Both jobs suspend while the view is below STARTED; the second one also installs the
            // latest-trips click handlers on each emission.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted(ChatbotEventJob(this@with, this@DashboardFragment))
            viewLifecycleOwner.lifecycleScope.launchWhenStarted(LatestTripsCollectJob(this@with, this@DashboardFragment))

            detailsAction.observeEvent(viewLifecycleOwner) {
                binding.scrollView.smoothScrollTo(0, 0)
            }

            // Each request carries its own rationale flag and callback, which requestPermissions
            // uses to choose between the system prompt and the app settings screen.
            permissionRequests.observe(viewLifecycleOwner) { request ->
                requestPermissions(request.permissions, request.showRationale, request.callback)
            }

            batteryOptimizeAction.observeEvent(viewLifecycleOwner) {
                showBatteryOptimizationDialog()
            }

            // Despite the event's name, this opens the battery optimization screens and arms the
            // onResume check.
            ignoreBatteryOptimizationAction.observeEvent(viewLifecycleOwner) {
                checkBatteryOnResume()
            }

            alwaysOnAction.observeEvent(viewLifecycleOwner) {
                showAppSetupCompleted()
            }

            locationPermissionAction.observeEvent(viewLifecycleOwner) {
                showBackgroundLocationFragment()
            }

            tripEvents.observe(viewLifecycleOwner) {
                handleLocationState(it)
            }

            settingsAction.observeEvent(viewLifecycleOwner) {
                openSettingsActivity()
            }

            locationDisabledAction.observeEvent(viewLifecycleOwner) {
                openDashboardSettings()
            }

            retryAction.observeEvent(viewLifecycleOwner) {
                showNotificationCenter()
            }

            tripDetailsAction.observeEvent(viewLifecycleOwner) {
                showTrips()
            }

            minimalAction.observeEvent(viewLifecycleOwner) {
                // This event is passed straight back to the view model without touching any view.
                dashboardViewModel.onMinimalAction()
            }

            phoneStateAction.observeEvent(viewLifecycleOwner) {
                openAppSettings()
            }

            notificationAction.observeEvent(viewLifecycleOwner) {
                requestNotificationPermission()
            }

            pushNotificationDialogAction.observeEvent(viewLifecycleOwner) {
                showPushNotificationDialog()
            }

            // Gives data binding access to the dashboard view model and lets ModelRefreshAction
            // reach it through the binding.
            binding.viewModel = this

            chatbotViewModel.monthStatsClick.observe(viewLifecycleOwner) { monthAndYear ->
                showMonthlyStats(monthAndYear.month, monthAndYear.year)
            }

            statsViewModel.monthlyChallengeRewardClick.observe(viewLifecycleOwner) { event ->
                showRewardDetail(event.rewardId, stringFromRewardType(RewardType.MonthlyChallenge))
            }

            statsViewModel.cashbackRewardClick.observe(viewLifecycleOwner) { event ->
                showRewardDetail(event.rewardId, stringFromRewardType(RewardType.InsuranceCashback))
            }

            monthlyChallengeViewModel.clickSubject.observe(viewLifecycleOwner) { triviaId ->
                showTrivia(triviaId)
            }

            // Both listeners are removed in onDestroyView, pairing registration with the view's
            // lifetime.
            focusClient.addListener(this@DashboardFragment)
            backPressedClient.addListener(this@DashboardFragment)

            binding.lifecycleOwner = viewLifecycleOwner
            // The fragment is passed as an observer of its own lifecycle, which requires one of
            // its supertypes to be a LifecycleObserver.
            lifecycle.addObserver(this)

            // The three setters pair the binding's state slots with view models whose names differ
            // from the slot names.
            binding.setStatsState(tripsViewModel)
            binding.setChallengeState(chatbotViewModel)
            binding.setTripsState(monthlyChallengeViewModel)

            // The value has three states: true shows the rank currently held in
            // tripsViewModel.thirdValue, false shows "--", and null leaves the view unchanged.
            rankVisibility.observe(viewLifecycleOwner) { visible ->
                val monthStatView = binding.monthStatView
                if (visible == true) {
                    monthStatView.setLeaderboardRank(tripsViewModel.thirdValue.value)
                } else if (visible == false) {
                    monthStatView.setRankText("--")
                }
            }
        }
    }

    /**
     * Dashboard sub-screens replace the content of fragmentContainerDashboard in the parent
     * manager and join the back stack, so back returns to the dashboard.
     */
    internal fun showTrips() {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            TripListFragment(),
            "fragment_trips_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    private fun requestNotificationPermission() {
        // The result comes back to the callback registered in onCreate, which notifies the view
        // model only when the permission is granted.
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun openDashboardSettings() {
        (activity as? BaseActivity)?.openSettings()
    }

    @SuppressLint("BatteryLife")
    private fun checkBatteryOnResume() {
        // Nothing happens, and the flag stays unset, when the fragment is detached.
        val activity = activity
        if (activity != null) {
            val intent = Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.packageName)
            )
            val settingsIntent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            // The per-app exemption dialog is preferred when BatteryOptimizationSupport allows it
            // and some activity can handle the intent; otherwise the generic list is opened if it
            // resolves.
            if (BatteryOptimizationSupport.isAvailable() &&
                intent.resolveActivity(requireContext().packageManager) != null
            ) {
                startActivity(intent)
            } else if (settingsIntent.resolveActivity(requireContext().packageManager) != null) {
                // fall back to the generic battery optimization settings screen
                startActivity(settingsIntent)
            }
            // The flag is set even when neither intent resolved, so the next qualifying resume
            // still reports the click to the view model.
            batterySettingsOpened = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code passed to setTargetFragment for the battery dialog. An OK
        // result reports completion, and any other result is treated as a click that needs another
        // prompt.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                dashboardViewModel.onBatteryOptimizeResult()
            } else {
                dashboardViewModel.onBatteryOptimizeClicked()
            }
        }
    }

    internal fun requestPermissions(
        permissions: List<String>,
        showRationale: Boolean,
        callback: PermissionHelper.MultiPermissionCallback
    ) {
        // Only the first permission decides the rationale check, so an empty list throws before
        // either branch. Example: no rationale needed and showRationale false sends the user to
        // the app's system details screen instead of prompting.
        if (permissionsManager.shouldShowRationale(permissions[0]) || showRationale) {
            permissionsManager.requestPermissions2(permissions.toTypedArray(), callback)
        } else {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun showBackgroundLocationFragment() {
        // This screen goes into the grandparent fragment manager's android.R.id.content, covering
        // the whole activity content. It is skipped if this fragment has no parent fragment.
        parentFragment?.parentFragmentManager?.let { manager ->
            FragmentNavigator2.beginReplace(
                manager,
                AllowBackgroundLocationFragment(),
                "allow_background_location_fragment_tag",
                android.R.id.content
            ).addToBackStack().commit()
        }
    }

    internal fun handleLocationState(state: LocationState) {
        if (state.showNotification) {
            showLocationNotification(state.isBackground)
        } else {
            cancelLocationNotification()
        }
    }

    private fun showLocationNotification(isBackground: Boolean) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        val pendingIntent: PendingIntent
        // From Android 12 (API S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is
        // added there. FLAG_UPDATE_CURRENT with request code 1 reuses and refreshes any earlier
        // intent with that code.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Without a context the method returns before building or posting the notification.
        val context = context ?: return

        val notification: Notification = LocationStateHolder.buildNotification(
            context,
            R.string.enable_location_notification_title,
            if (isBackground) R.string.enable_background_location_notification_text else R.string.enable_location_notification_text,
            R.drawable.ic_baseline_location_off_24,
            R.drawable.ic_baseline_location_off_24,
            NotificationCompat.Action(
                R.drawable.ic_baseline_settings_24,
                getString(R.string.enable_location_action_settings),
                pendingIntent
            )
        )
        val notificationManager = NotificationManagerCompat.from(context)
        // Notification id 1 is the same id that cancelLocationNotification removes, so each new
        // state replaces or clears this one notification.
        notificationManager.notify(1, notification)
    }

    private fun cancelLocationNotification() {
        val context = context ?: return
        val notificationManager = NotificationManagerCompat.from(context)
        // Cancelling an id that is not showing has no effect, so repeated hide states are
        // harmless.
        notificationManager.cancel(1)
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun showAppSetupCompleted() {
        parentFragment?.parentFragmentManager?.let { manager ->
            FragmentNavigator2.beginReplace(
                manager,
                LocationInfoFragment(),
                "app_setup_completed_fragment_tag",
                android.R.id.content
            ).addToBackStack().commit()
        }
    }

    private fun showBatteryOptimizationDialog() {
        // The two nulls leave the dialog's optional middle arguments unset;
        // REQUEST_CODE_BATTERY_DIALOG is the same value onActivityResult checks.
        val dialog = NewRewardDialog.newInstance(
            getString(R.string.onboarding_battery_optimization_title),
            getString(R.string.onboarding_battery_optimization_description),
            null,
            null,
            getString(R.string.onboarding_battery_optimization_button),
            REQUEST_CODE_BATTERY_DIALOG
        )

        // The target fragment link is how the dialog's result reaches onActivityResult here with
        // request code 100.
        dialog.setTargetFragment(this, 100)
        dialog.show(parentFragmentManager, null)
    }

    private fun showPushNotificationDialog() {
        val context = context ?: return
        // The pairs are title to message and positive to negative button labels; the two
        // references handle the matching buttons.
        context.showAlertDialog(
            R.string.alert_allow_push_notifications_title to R.string.alert_allow_push_notifications_message,
            R.string.alert_ok to R.string.alert_no_thanks,
            ::onPushDialogAllow,
            ::onPushDialogCancel
        )
    }

    private fun onPushDialogAllow(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        requestNotificationPermission()
    }

    private fun onPushDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The name argument is the string form of the reward type, so monthly-challenge and cashback
     * rewards open the same detail screen with different labels.
     */
    internal fun showRewardDetail(rewardId: Int, name: String?) {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            RewardDetailFragment.newInstance(rewardId, name, null),
            "fragment_reward_detail_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    /**
     * Trivia opens full screen in the grandparent manager with a scale-in enter animation and is
     * skipped when there is no parent fragment.
     */
    internal fun showTrivia(triviaId: Int) {
        parentFragment?.parentFragmentManager?.let { manager ->
            FragmentNavigator2.beginReplace(
                manager,
                TriviaFragment.newInstance(triviaId),
                "trivia_tag",
                android.R.id.content
            ).setEnterAnimation(R.anim.scale_in).addToBackStack().commit()
        }
    }

    internal fun showMonthlyStats(month: Int, year: Int) {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            MonthlySummary.newInstance(MonthAndYear(month, year)),
            "fragment_monthly_stats_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    internal fun showTripDetail(tripId: Int) {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            TripDetailFragment.newInstance(tripId),
            "fragment_trip_detail_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    private fun showNotificationCenter() {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            NotificationCenterInboxFragment(),
            "notification_center_inbox_fragment_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    private fun openSettingsActivity() {
        val context = context ?: return
        openSettingsActivity(context)
    }

    companion object {
        private const val REQUEST_CODE_BATTERY_DIALOG = 100
    }

    /**
     * Always returns true, so the dispatcher treats the press as handled. Chat messages are
     * cleared and the whole task is finished only if the user confirms the exit dialog.
     */
    override fun onBackPressed(): Boolean {
        val context = requireContext()
        context.showExitDialog {
            chatbotMessageAdapter.clearMessages()
            requireActivity().finishAffinity()
        }
        return true
    }

    /**
     * Only gaining or changing focus is forwarded; losing focus is ignored below.
     */
    override fun onFocusAcquired(hasFocus: Boolean) {
        dashboardViewModel.onFocusAcquired(hasFocus)
    }

    override fun onFocusLost() {
        //no-op
    }

    override fun onResume() {
        super.onResume()
        // The check needs both this activity at the task root and an earlier battery screen
        // launch. The flag is reset first, so each launch reports at most once.
        if (requireActivity().isTaskRoot && batterySettingsOpened) {
            batterySettingsOpened = false
            dashboardViewModel.onBatteryOptimizeClicked()
        }
        dashboardViewModel.onScreenResumed()
    }

    /**
     * Listeners are removed before super so the tracker and dispatcher stop calling into a
     * fragment whose view is going away.
     */
    override fun onDestroyView() {
        focusClient.removeListener(this)
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }


    class ViewModelStoreProviderA (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderA(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderB (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderB(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderC (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    /**
     * Reads the view model from the binding at click time rather than capturing it, so it uses
     * whatever model onViewCreated assigned.
     */
    internal class ModelRefreshAction(private val binding: FragmentDashboardBinding) : () -> Unit{
        override fun invoke() {
            binding.viewModel?.openBadges()
        }
    }

    /**
     * Hides the banner with GONE, so it takes no layout space afterwards.
     */
    internal class HideBadgesAction(private val binding: FragmentDashboardBinding) : () -> Unit
    {
        override fun invoke() {
            binding.newMonthBanner.visibility = View.GONE
        }
    }

    /**
     * Captures the challenge shown when the card was bound and selects its perk id on the stats
     * view model.
     */
    internal class TripConfirmAction(private val fragment: DashboardFragment, private val perk: DashboardMonthlyChallenge) : () -> Unit
    {
        override fun invoke() = fragment.statsViewModel.selectPerk(perk.perkId)

    }

    /**
     * Uses the empty view's own context to start NonBottomBarActivity at the Badges destination;
     * the same extra key is used by every launcher of that activity here.
     */
    internal class OpenBadgesAction(private val view: BadgesEmptyView) : () -> Unit
    {
        override fun invoke() {
            view.context?.let {
                it.startActivity(Intent(
                    it,
                    NonBottomBarActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Badges)
                    )
                })
            }
        }
    }

    /**
     * Each clicked badge is wrapped in a BadgeDetail destination so the launched activity opens
     * that badge's detail.
     */
    internal class BadgeDetailAction(private val view: DashboardBadgesComponentView) : (com.cyrano.sense.badges.models.Badge) -> Unit
    {
        override fun invoke(badge: Badge)
        {
            view.context?.let { context ->
                context.startActivity(Intent(
                    context,
                    NonBottomBarActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.BadgeDetail(badge))
                    )
                })
            }
        }
    }

    /**
     * Collects uiStateFlow until the job is cancelled, either by the next dashboard emission or
     * when the view lifecycle ends.
     */
    internal class CollectTripsJob(private val model: DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) = model.uiStateFlow.collect(TripsCollector(fragment))

        class TripsCollector(private val fragment: DashboardFragment) : FlowCollector<Resource<Result<List<TripItem>>>> {
            override suspend fun emit(value: Resource<Result<List<TripItem>>>) =
                fragment.binding.let { binding ->
                    binding.latestTrips.trips = value
                    // Hide the latest trips card once a successful load returns no trips
                    if (value is Resource.Ready && value.resourceValue.getOrNull()?.isEmpty() == true)
                        binding.latestTrips.visibility = View.GONE
                }
        }
    }

    /**
     * Forwards the widget's index unchanged to selectBadge on the stats view model.
     */
    internal class BadgeSelectAction(private val fragment: DashboardFragment) : (Int) -> Unit
    {
        override fun invoke(index: Int) = fragment.statsViewModel.selectBadge(index)
    }

    /**
     * Opens NonBottomBarActivity at the reward wallet destination when the reward sheet's action
     * is used, provided the fragment still has a context.
     */
    internal class RewardWalletAction(private val fragment: DashboardFragment) : () -> Unit
    {
        override fun invoke() {
            fragment.context?.let {
                it.startActivity(Intent(
                    it,
                    com.cyrano.sense.presentation.NonBottomBarActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to com.cyrano.sense.presentation.NonBottomBarActivityDest.RewardWallet)
                    )
                })
            }
        }
    }

    /**
     * observeFlow ties collection of openChatbotEvent to the view lifecycle owner, and each event
     * calls launchChatbot on the fragment.
     */
    internal class ChatbotEventJob(private val model: com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) {
            model.openChatbotEvent.observeFlow(fragment.viewLifecycleOwner) { fragment.launchChatbot() }
        }
    }

    /**
     * Collects feedStateFlow; this and CollectTripsJob both write the latest trips card, so
     * whichever emits last sets its content.
     */
    internal class LatestTripsCollectJob(private val model: DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend (CoroutineScope) -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) = model.feedStateFlow.collect(LatestTripsCollector(fragment))

        class LatestTripsCollector(private val fragment: DashboardFragment) : FlowCollector<Resource<Result<List<TripItem>>>> {
            override suspend fun emit(value: Resource<Result<List<TripItem>>>) {
                // Every emission reinstalls all five callbacks along with the new trips value, so
                // the card always calls into the current fragment.
                fragment.binding.run {
                    latestTrips.also {
                        it.trips = value
                        it.onClick = TripSelectAction(fragment)
                        it.allTripsClick = AllTripsClickAction(fragment)
                        it.tripConfirmClick = TripConfirmClickAction(fragment)
                        it.tripDeleteClick = TripDeleteAction(fragment)
                        it.tryAgainClick = TryAgainAction(fragment)
                    }
                }
            }

            // The card's index is passed straight to showTripDetail as the trip id.
            class TripSelectAction(private val fragment: DashboardFragment) : (Int) -> Unit
            {
                override fun invoke(index: Int) = fragment.showTripDetail(index)
            }

            class AllTripsClickAction(private val fragment: DashboardFragment) : () -> Unit
            {
                override fun invoke() = fragment.showTrips()
            }

            // Forwards the card's index to deleteTrip on the dashboard view model.
            class TripConfirmClickAction(private val fragment: DashboardFragment) : (Int) -> Unit
            {
                override fun invoke(index: Int) = fragment.dashboardViewModel.deleteTrip(index)
            }

            // Passes both the index and the summary id on to deleteSummary.
            class TripDeleteAction(private val fragment: DashboardFragment) : (Int, String) -> Unit
            {
                override fun invoke(index: Int, summaryId: String) = fragment.dashboardViewModel.deleteSummary(index, summaryId)
            }

            // Asks the view model to collect the trip feed again; new results arrive through
            // feedStateFlow and this collector.
            class TryAgainAction(private val fragment: DashboardFragment) : () -> Unit
            {
                override fun invoke() = fragment.dashboardViewModel.collectTripFeed()
            }
        }
    }

    class FragmentProviderC(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderD (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderD(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }
}

/** Opens the settings: the dashboard's trip detection alert and the profile tab's "Settings" row. */
fun openSettingsActivity(context: Context) {
    // Builds the same NonBottomBarActivity intent as the other launchers, here with the Settings
    // destination, and starts it from the caller's context.
    val args = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Settings)
    val intent = Intent(context, NonBottomBarActivity::class.java)
    intent.putExtras(args)
    context.startActivity(intent)
}
