/*
 * Hosts the main dashboard screen: it wires five view models from one injected factory to
 * data-bound views and reacts to one-shot events from the dashboard view model. Those events lead
 * to navigation, permission requests, system settings screens, or a posted or cancelled location
 * notification. Each dashboardLiveData snapshot feeds the counters and countdown view models and
 * shows or hides the challenge, cashback, reward sheet, promo and badge sections by which fields
 * are null or empty. Setup follows the lifecycle: injection in onAttach, sync requests,
 * fragment-scoped observers and the permission launcher in onCreate, then view-scoped observers
 * and focus and back-press registration in onViewCreated, undone in onDestroyView. The battery
 * optimization flow shares state between checkBatteryOnResume, onResume and onActivityResult
 * through batterySettingsOpened and request code 100.
 */
package app.dashboard3

import alerts.showAlertDialog
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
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
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.presentation.BaseChatbotFragment
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.services.onlia.sense.R
import app.countdown.CountdownViewModel
import app.stats.CountersViewModel
import dagger.android.support.AndroidSupportInjection
import app.databinding.FragmentDashboardBinding
import dialog.BatteryOptimizationDialog
import events.LocationState
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import javax.inject.Inject
import kotlinx.coroutines.Job
import monthlystats.MonthlySummary
import app.navigation3.FragmentNavigator2
import notifications.NotificationCenterFragment
import app.injection.fragments.AllowBackgroundLocationFragment
import onboarding.AppSetupCompletedFragment
import app.permission.PermissionHelper
import app.reward.RewardAddedBottomSheet
import rewards.RewardDetailFragment
import stats.StatsViewModel
import trips.TripDetailFragment
import trips.TripsFragment
import trivia.TriviaFragment
import util.BatteryOptimizationSupport
import util.LocationStateHolder
import util.onAppExit

class DashboardFragment : BaseChatbotFragment(), FocusListener, BackPressedListener {

    /**
     * Assigned in onCreateView; observers registered in onCreate also read it, which works because
     * LiveData only delivers once its owner is started, after the view exists.
     */
    internal lateinit var binding: FragmentDashboardBinding

    /**
     * Read lazily by every viewModels delegate below, so it must be injected in onAttach before
     * any view model property is first accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var focusClient: FocusTracker

    @Inject
    lateinit var permissionsManager: PermissionHelper

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var chatbotMessageAdapter: ChatMessageAdapter

    /**
     * Each delegate is scoped to this fragment, so the instances survive view recreation and are
     * built on first access through the injected factory.
     */
    internal val dashboardViewModel: DashboardFragmentViewModel by viewModels(factoryProducer = { factory })
    internal val tripsViewModel: CountersViewModel by viewModels(factoryProducer = { factory })
    internal val chatbotViewModel: CashbackComponentViewModel by viewModels(factoryProducer = { factory })
    internal val monthlyChallengeViewModel: CountdownViewModel by viewModels(factoryProducer = { factory })
    internal val statsViewModel: StatsViewModel by viewModels(factoryProducer = { factory })

    /**
     * Every reward-added sheet shown is kept here so a later emission without a reward date can
     * dismiss them all.
     */
    internal val dateSheets = mutableListOf<RewardAddedBottomSheet>()
    /**
     * Gate allowing one reward-added sheet; it is cleared right after a sheet is shown.
     */
    internal var allowDateSheet = true
    /**
     * Set when a battery settings screen is requested; onResume consumes it to report back to the
     * view model.
     */
    private var batterySettingsOpened = false
    /**
     * Handle of the current trip collector so a new dashboard emission can cancel the previous
     * one.
     */
    private var collectTripsJob: Job? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Injection runs before super.onAttach so the injected fields are set before anything later in
     * the lifecycle reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when no context is attached; the authority is derived from the runtime package
        // name, e.g. "x.y" becomes "x.y.provider".
        context?.let { context ->
            dashboardViewModel.requestAppSync(context, "com.services.onlia.sense")
            dashboardViewModel.requestAuthoritySync(context, "${context.packageName}.provider")
        }

        // Observed with the fragment as owner rather than the view, so this forwarding is
        // registered once per fragment instance and survives view recreation.
        dashboardViewModel.messageLiveData.observe(this) {
            chatbotViewModel.update(it)
        }

        // Redraws the gauge on every emission, passing true as the second argument; the binding is
        // inflated by the time this can fire.
        chatbotViewModel.scoreGaugeData.observe(this) { data ->
            binding.scoreGauge.setData(data, true)
        }
        // The Activity Result API requires registration before the fragment is started, hence
        // onCreate; a denied result is ignored.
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
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        binding.logoImage.setOnClickListener {
            dashboardViewModel.onChatbotIconClick()
        }

        val res: Resources = this.resources

        binding.refreshLayout.setProgressViewOffset(
            true,
            res.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorStart),
            res.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorEnd)
        )

        // The actions receive the binding so they can reach the views they act on.
        binding.badgesView.setOnSeeAllBadgesClickListener(ModelRefreshAction(binding))

        binding.newMonthBanner.setOnClickAction(HideBadgesAction(binding))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside this block a bare this is the dashboard view model, so fragment members are
        // reached through this@DashboardFragment.
        with(dashboardViewModel) {
            // Opens the badges destination in a separate activity via a fixed extra key; skipped
            // when the fragment is detached.
            openBadgesAction.observeEvent(viewLifecycleOwner) {
                this@DashboardFragment.context?.let { context ->
                    val args = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Badges)
                    val intent = Intent(context, NonBottomBarActivity::class.java)
                    intent.putExtras(args)
                    context.startActivity(intent)
                }
            }

            // Each non-null snapshot drives the whole dashboard; a null one leaves every view as
            // it was.
            dashboardLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    tripsViewModel.setStats(it.stats)
                    monthlyChallengeViewModel.setCountdown(it.countdown)

                    // Each optional section follows one rule: a non-null field shows and fills its
                    // widget, a null one hides it.
                    val challenge = it.monthlyChallenge
                    if (challenge != null) {
                        binding.challengeView.apply {
                            isVisible = true
                            setTitle(challenge.title)
                            setSubtitle(challenge.subtitle)
                            setBackgroundImageUrl(challenge.backgroundImageUrl)
                            setOnClick(TripConfirmAction(this@DashboardFragment, challenge))
                        }
                    } else {
                        binding.challengeView.isVisible = false
                    }

                    // Each dashboard emission replaces the previous collector, so only one runs
                    // at a time.
                    collectTripsJob?.cancel()
                    // The collector suspends whenever the view drops below resumed; it receives
                    // both the view model and the fragment.
                    collectTripsJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed(CollectTripsJob(this@with, this@DashboardFragment))

                    val cashbackGoal = it.cashbackProgress
                    if (cashbackGoal != null) {
                        binding.cashbackProgress.apply {
                            isVisible = true
                            setCashbackProgress(cashbackGoal)
                            setOnCashbackWidgetClick(BadgeSelectAction(this@DashboardFragment))
                        }
                    } else {
                        binding.cashbackProgress.isVisible = false
                    }

                    // Example: the first non-null date shows one sheet and closes the gate, so
                    // later dates show nothing more; a null date dismisses every sheet kept in
                    // dateSheets.
                    val onlineNow = it.rewardAddedDate
                    if (onlineNow != null) {
                        if (allowDateSheet) {
                            val dateSheet = RewardAddedBottomSheet.newInstance(
                                onlineNow,
                                RewardWalletAction(this@DashboardFragment)
                            )
                            dateSheets.add(dateSheet)
                            // Shown through the parent manager under the tag "sheet", not as a
                            // child of this fragment.
                            dateSheet.show(parentFragmentManager, "sheet")
                            allowDateSheet = false
                        }
                    } else {
                        dateSheets.forEach { sheet ->
                            sheet.dismiss()
                        }
                    }

                    val promotions = it.promos
                    if (promotions != null) {
                        binding.promoView.apply {
                            isVisible = true
                            setPromoList(promotions)
                        }
                    } else {
                        binding.promoView.isVisible = false
                    }

                    val currentBadges = it.badges
                    // Both branches make exactly one of the two badge views visible, so an empty
                    // list swaps in the empty-state view.
                    if (currentBadges.isEmpty()) {
                        binding.badgesEmptyView.apply {
                            isVisible = true
                            // Here this is the empty-state view receiving the action, not the
                            // fragment.
                            setOnClick(OpenBadgesAction(this))
                        }
                        binding.badgesView.isVisible = false
                    } else {
                        binding.badgesEmptyView.isVisible = false
                        binding.badgesView.apply {
                            isVisible = true
                            // Here this is the badges view, handed to the detail action along with
                            // the badges.
                            setBadges(currentBadges, BadgeDetailAction(this))
                        }
                    }
                }
            }

            // Both collectors run only while the view is at least started and end when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted(ChatbotEventJob(this@with, this@DashboardFragment))
            viewLifecycleOwner.lifecycleScope.launchWhenStarted(LatestTripsCollectJob(this@with, this@DashboardFragment))

            detailsAction.observeEvent(viewLifecycleOwner) {
                binding.scrollView.smoothScrollTo(0, 0)
            }

            // Each request carries its own permissions, rationale flag and callback, passed
            // unchanged to requestPermissions.
            permissionRequests.observe(viewLifecycleOwner) { request ->
                requestPermissions(request.permissions, request.showRationale, request.callback)
            }

            batteryOptimizeAction.observeEvent(viewLifecycleOwner) {
                showBatteryOptimizationDialog()
            }

            // Launches the battery settings at once; the return is handled in onResume through
            // batterySettingsOpened.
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

            // Exposes the dashboard view model to the layout's binding expressions.
            binding.viewModel = this

            chatbotViewModel.monthStatsClick.observe(viewLifecycleOwner) { monthAndYear ->
                showMonthlyStats(monthAndYear.month, monthAndYear.year)
            }

            // Both reward clicks open the same detail screen and differ only in the reward type
            // name passed along.
            statsViewModel.monthlyChallengeRewardClick.observe(viewLifecycleOwner) { event ->
                showRewardDetail(event.rewardId, stringFromRewardType(RewardType.MonthlyChallenge))
            }

            statsViewModel.cashbackRewardClick.observe(viewLifecycleOwner) { event ->
                showRewardDetail(event.rewardId, stringFromRewardType(RewardType.InsuranceCashback))
            }

            monthlyChallengeViewModel.triviaClick.observe(viewLifecycleOwner) { triviaId ->
                showTrivia(triviaId)
            }

            // Registered here and unregistered in onDestroyView, so callbacks arrive only while a
            // view exists.
            focusClient.register(this@DashboardFragment)
            backPressedClient.register(this@DashboardFragment)

            // Lets LiveData used in layout expressions update the views for as long as the view
            // lives.
            binding.lifecycleOwner = viewLifecycleOwner
            // Adds this, which inside the with block is the dashboard view model, as a lifecycle
            // observer.
            lifecycle.addObserver(this)

            // The layout variables receive the counters, component and countdown view models in
            // that order; keep the layout expressions in step if one is swapped.
            binding.statsState = tripsViewModel
            binding.challengeState = chatbotViewModel
            binding.tripsState = monthlyChallengeViewModel

            // True shows the current leaderboard rank, false shows a placeholder, and null leaves
            // the view unchanged.
            secondaryVisibility.observe(viewLifecycleOwner) { visible ->
                val monthStatView = binding.monthStatView
                if (visible == true) {
                    monthStatView.setLeaderboardRank(tripsViewModel.leaderboardRank.value)
                } else if (visible == false) {
                    monthStatView.setRankText("--")
                }
            }
        }
    }

    /**
     * Replaces the dashboard container and adds a back-stack entry, so Back returns here.
     */
    internal fun showTrips() {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            TripsFragment(),
            "fragment_trips_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    private fun requestNotificationPermission() {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    private fun openDashboardSettings() {
        (activity as? BaseActivity)?.openSettings()
    }

    @SuppressLint("BatteryLife")
    private fun checkBatteryOnResume() {
        // When detached nothing opens and the flag stays unset.
        val activity = activity
        if (activity != null) {
            val intent = Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.packageName)
            )
            val settingsIntent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            // Prefers the per-app request screen when the helper reports support and an activity
            // resolves it; otherwise falls back, and if neither resolves nothing is launched.
            if (BatteryOptimizationSupport.isAvailable() &&
                intent.resolveActivity(requireContext().packageManager) != null
            ) {
                startActivity(intent)
            } else if (settingsIntent.resolveActivity(requireContext().packageManager) != null) {
                // fall back to the generic battery optimization settings screen
                startActivity(settingsIntent)
            }
            // Set even when no screen was launched, so the next qualifying onResume still notifies
            // the view model.
            batterySettingsOpened = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code the battery dialog is targeted with; OK and any other
        // result go to different view model calls.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                dashboardViewModel.onBatteryOptimizeResult()
            } else {
                dashboardViewModel.onBatteryOptimizeClicked()
            }
        }
    }

    /**
     * The list must be non-empty because only its first permission decides: the system prompt is
     * used when a rationale applies or the caller forces one, otherwise the app details settings
     * open and the callback is not invoked here.
     */
    internal fun requestPermissions(
        permissions: List<String>,
        showRationale: Boolean,
        callback: PermissionHelper.MultiPermissionCallback
    ) {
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

    /**
     * Covers the whole activity through the grandparent fragment's manager; does nothing when
     * there is no parent fragment.
     */
    private fun showBackgroundLocationFragment() {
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
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT updates an existing intent with request code 1.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(activity, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Returns before posting when detached, after the pending intent is already built.
        val context = context ?: return

        // The background flag picks the background-specific text; the action opens this app's
        // details settings.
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
        // Id 1 is shared with cancelLocationNotification, so a new post replaces the old one and
        // cancel removes it.
        notificationManager.notify(1, notification)
    }

    private fun cancelLocationNotification() {
        val context = context ?: return
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(1)
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Shown over android.R.id.content through the grandparent's manager, like the background
     * location screen.
     */
    private fun showAppSetupCompleted() {
        parentFragment?.parentFragmentManager?.let { manager ->
            FragmentNavigator2.beginReplace(
                manager,
                AppSetupCompletedFragment(),
                "app_setup_completed_fragment_tag",
                android.R.id.content
            ).addToBackStack().commit()
        }
    }

    private fun showBatteryOptimizationDialog() {
        val dialog = BatteryOptimizationDialog.newInstance(
            getString(R.string.onboarding_battery_optimization_title),
            getString(R.string.onboarding_battery_optimization_description),
            null,
            null,
            getString(R.string.onboarding_battery_optimization_button),
            REQUEST_CODE_BATTERY_DIALOG
        )

        // Target fragment and request code 100 route the dialog's result to onActivityResult.
        dialog.setTargetFragment(this, 100)
        dialog.show(parentFragmentManager, null)
    }

    /**
     * The pairs are title to message and positive to negative button labels; returns early when
     * detached.
     */
    private fun showPushNotificationDialog() {
        val context = context ?: return
        context.showAlertDialog(
            R.string.alert_allow_push_notifications_title to R.string.alert_allow_push_notifications_message,
            R.string.alert_ok to R.string.alert_no_thanks,
            ::onPushDialogAllow,
            ::onPushDialogCancel
        )
    }

    /**
     * Only the positive choice goes on to the system permission prompt.
     */
    private fun onPushDialogAllow(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        requestNotificationPermission()
    }

    private fun onPushDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * name carries the reward type string; the third argument is passed as null.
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
     * Opens over the whole activity with a scale-in animation; skipped when there is no parent
     * fragment.
     */
    internal fun showTrivia(triviaId: Int) {
        parentFragment?.parentFragmentManager?.let { manager ->
            FragmentNavigator2.beginReplace(
                manager,
                TriviaFragment.newInstance(triviaId),
                "trivia_tag",
                android.R.id.content
            ).setAnimation(R.anim.scale_in).addToBackStack().commit()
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
            NotificationCenterFragment(),
            "notification_center_inbox_fragment_tag",
            R.id.fragmentContainerDashboard
        ).addToBackStack().commit()
    }

    /**
     * Same pattern as the badges action, with the settings destination; skipped when detached.
     */
    private fun openSettingsActivity() {
        val context = context ?: return
        val args = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Settings)
        val intent = Intent(context, NonBottomBarActivity::class.java)
        intent.putExtras(args)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Passed to the battery dialog, while the target request code and the onActivityResult
         * check use the literal 100.
         */
        private const val REQUEST_CODE_BATTERY_DIALOG = 100
    }

    /**
     * Always reports the press as handled; onAppExit gets a block that clears chat messages and
     * finishes this activity and those below it in the task sharing its affinity.
     */
    override fun onBackPressed(): Boolean {
        val context = requireContext()
        context.onAppExit {
            chatbotMessageAdapter.clear()
            requireActivity().finishAffinity()
        }
        return true
    }

    override fun onFocusAcquired(hasFocus: Boolean) {
        dashboardViewModel.onFocusAcquired(hasFocus)
    }

    override fun onFocusLost() {
        //no-op
    }

    override fun onResume() {
        super.onResume()
        // Example: after checkBatteryOnResume sets the flag and the user returns, the first resume
        // with this activity as task root clears it and reports a click; later resumes only call
        // onScreenResumed.
        if (requireActivity().isTaskRoot && batterySettingsOpened) {
            batterySettingsOpened = false
            dashboardViewModel.onBatteryOptimizeClicked()
        }
        dashboardViewModel.onScreenResumed()
    }

    /**
     * Unregisters before super so the trackers stop calling into a fragment whose view is going
     * away.
     */
    override fun onDestroyView() {
        focusClient.unregister(this)
        backPressedClient.unregister(this)
        super.onDestroyView()
    }
}
