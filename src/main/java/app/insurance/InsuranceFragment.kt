/*
 * Shows the insurance dashboard and connects its toolbar, button-pair and dashboard clicks to
 * InsuranceViewModel calls. It turns the view model's flows and events into activity launches and
 * view changes. Dagger injection runs in onAttach, so the factory, the back-press dispatcher and
 * the chat adapter are set before the viewModels delegate is first read. onViewCreated subscribes
 * with the view lifecycle owner, registers the session-expiry receiver on the local broadcast
 * manager and adds itself as a back listener; onDestroyView removes both. The cashback receiver is
 * registered only when the policy status reports available auto policies.
 */
package app.insurance

import com.cyrano.sense.dependencyinjection.utils.ForSection
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.claims.InsuranceViewModel
import app.glide.showExitDialog
import app.injection.Screen
import app.result2.Resource
import app.time.getVisibilityWithFallback
import app.time.observeFlow
import app.time.openUrl
import app.ui.binding.CollapsingToolbarBinding
import app.ui.binding.DashboardBinding
import app.ui.binding.LargeButtonPairBinding
import chat.ChatMessageAdapter
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.cyrano.sense.presentation.BaseChatbotFragment
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * `InsuranceFragment` is a Fragment class that handles the insurance screen of the application.
 * It implements `BackPressedListener` for handling back navigation and uses dependency injection
 * via Dagger.
 *
 * It observes events from the `InsuranceViewModel` to manage navigation and display actions
 * on the insurance features.
 */
class InsuranceFragment : BaseChatbotFragment(), BackPressedListener {

    /**
     * Used by the viewModels delegate, so it must be injected before viewModel is first read;
     * onAttach ensures this.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var fragmentBinding: CollapsingToolbarBinding
    private lateinit var chatbotBinding: LargeButtonPairBinding
    private lateinit var actionsBinding: DashboardBinding

    /**
     * Lazy, so registration and unregistration use the same instance; each receiver holds this
     * fragment and launches activities from its context.
     */
    private val userIdReceiver by lazy { UserIdReceiver(this) }
    private val cashbackReceiver by lazy { CashbackReceiver(this) }

    /**
     * Created on first access with the injected factory; that first access comes from
     * onViewCreated or a click, after injection.
     */
    private val viewModel: InsuranceViewModel by viewModels { factory }

    /**
     * The ForSection qualifier on the field makes Dagger use that binding of
     * BackPressedDispatcher.
     */
    @Inject @field:ForSection
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var chatbotMessageAdapter: ChatMessageAdapter

    /**
     * Returning true marks the back press as consumed; the screen only exits if the user confirms
     * in the dialog.
     */
    override fun onBackPressed(): Boolean {
        showExitDialog()
        return true
    }

    private fun showExitDialog() {
        requireContext().apply {
            // On confirm, the injected adapter's chat messages are cleared, then finishAffinity
            // closes this activity and those below it in the task that share its affinity.
            showExitDialog {
                chatbotMessageAdapter.clearMessages()
                requireActivity().finishAffinity()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the injected fields before any later lifecycle code
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the root built here is what the method returns and what
        // the other two bindings attach to.
        fragmentBinding = CollapsingToolbarBinding.inflate(inflater)

        fragmentBinding.toolbar.apply {
            inflateMenu(R.menu.insurance_menu)
            setOnMenuItemClickListener {
                onToolbarItemSelected(it)
            }
        }

        // Stays hidden until handleChatContentVisibility receives its first quoteLoading value.
        fragmentBinding.animator.visibility = View.INVISIBLE

        // Binds to the same root as fragmentBinding, so all three bindings refer to views in one
        // hierarchy.
        chatbotBinding = LargeButtonPairBinding.bind(fragmentBinding.root)
        chatbotBinding.firstButton.setOnClickListener {
            viewModel.getQuote()
        }
        chatbotBinding.secondButton.setOnClickListener {
            viewModel.refresh()
        }

        actionsBinding = DashboardBinding.bind(fragmentBinding.root)

        actionsBinding.optionPolicy.setOnClickListener {
            viewModel.showBilling()
        }

        actionsBinding.optionPayment.setOnClickListener {
            viewModel.triggerNavigation()
        }

        actionsBinding.optionProfile.setOnClickListener {
            viewModel.showPolicy()
        }

        actionsBinding.optionClaim.setOnClickListener {
            // The view model receives connectToInsuranceLogin as a callback that takes a user id
            // string.
            viewModel.handleSessionExpiry(::connectToInsuranceLogin)
        }

        actionsBinding.logoutButton.setOnClickListener {
            viewModel.deleteCachedInsuranceId()
        }

        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onViewCreated, so the receiver is registered only while
        // a view exists.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userIdReceiver)
        backPressedClient.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCachedUserId()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cashbackReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apply {
            // Each flow is collected against viewLifecycleOwner, so collection stops when the view
            // is destroyed, even if the fragment itself remains.
            quoteLoading.observeFlow(viewLifecycleOwner, ::handleChatContentVisibility)
            openChatbotEvent.observeFlow(viewLifecycleOwner, ::openChatbot)
            loading.observeFlow(viewLifecycleOwner, ::updateProgress)
            sessionEvents.observeFlow(viewLifecycleOwner, ::showToast)
            refreshEvents.observeFlow(viewLifecycleOwner, ::openInsuranceLogin)
            pageStateFlow.observeFlow(viewLifecycleOwner, ::handleUiState)
            // Uses observe instead of observeFlow; every emission opens InsuranceClaimsActivity
            // whatever its value.
            navigationEvents.observe(viewLifecycleOwner) {
                requireContext().apply {
                    startActivity(Intent(this, InsuranceClaimsActivity::class.java))
                }
            }
            insuranceStatus.observeFlow(viewLifecycleOwner, ::handlePolicyStatus)
        }

        // Only broadcasts with the "insurance_session_expired" action reach UserIdReceiver, and it
        // acts only if they carry a user id extra.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(userIdReceiver, IntentFilter("insurance_session_expired"))

        backPressedClient.addListener(this)
    }

    /**
     * For Ready, resourceValue must be a Screen; any other value makes the cast throw
     * ClassCastException. Error is ignored.
     */
    private fun handleUiState(state: Resource<*>) {
        when (state) {
            is Resource.Ready -> {
                fragmentBinding.progressBar.isGone = true
                requireContext().apply {
                    // For example, a Ready whose value is Screen.CASHBACK opens
                    // NonBottomBarActivity with the Insurance(CASHBACK) destination, the same
                    // screen that CashbackReceiver opens.
                    val bundle = bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Insurance(state.resourceValue as Screen))
                    val intent = Intent(this, NonBottomBarActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }

            Resource.Idle -> {
                fragmentBinding.progressBar.isVisible = true
            }

            Resource.Loading -> {
                fragmentBinding.progressBar.isGone = true
            }

            is Resource.Error -> {}
        }
    }

    private fun handlePolicyStatus(state: Resource<*>) {
        when (state) {
            is Resource.Ready -> {
                // The cast requires an InsuranceLinkedInfo. Each of the three cases opens
                // InsuranceLoginActivity, and only the extras differ.
                when (val status: InsuranceLinkedInfo = state.resourceValue as InsuranceLinkedInfo) {
                    is InsuranceLinkedInfo.AutoPoliciesAvailable -> {
                        // Registration comes before startActivity, so the receiver is listening
                        // for "connect_to_cashback" before the login flow starts.
                        LocalBroadcastManager.getInstance(requireContext())
                            .registerReceiver(cashbackReceiver, IntentFilter("connect_to_cashback"))
                        requireContext().apply {
                            // The policies are sent as a JSON string built with the default Json
                            // instance, so their type must be serializable by
                            // kotlinx.serialization.
                            val bundle = bundleOf(
                                "insurance_connect" to Json.encodeToString(status.policies),
                                "from_cashback" to true,
                            )
                            val intent = Intent(this, InsuranceLoginActivity::class.java).also {
                                it.putExtras(bundle)
                            }
                            startActivity(intent)
                        }
                    }

                    InsuranceLinkedInfo.NoPolicyAvailable -> {
                        requireContext().apply {
                            val bundle = bundleOf("insurance_no_policy_available" to true)
                            val intent = Intent(this, InsuranceLoginActivity::class.java).also {
                                it.putExtras(bundle)
                            }
                            startActivity(intent)
                        }
                    }

                    InsuranceLinkedInfo.PoliciesConnectedElsewhere -> {
                        requireContext().apply {
                            val bundle =
                                bundleOf("insurance_policies_connected_other_accounts" to true)
                            val intent = Intent(this, InsuranceLoginActivity::class.java).also {
                                it.putExtras(bundle)
                            }
                            startActivity(intent)
                        }
                    }
                }
            }

            // Only Ready leads to navigation; Idle, Loading and Error leave the screen unchanged.
            Resource.Idle -> {}
            Resource.Loading -> {}
            is Resource.Error -> {}
        }
    }

    /**
     * Returns true for every item, so the click counts as handled even for ids other than
     * action_chatbot.
     */
    private fun onToolbarItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chatbot -> viewModel.onChatbotIconClick()
        }
        return true
    }

    private fun handleChatContentVisibility(visible: Boolean) {
        // true shows child 0 and false shows child 1; setting visibility afterwards reveals the
        // animator on the first value.
        fragmentBinding.animator.displayedChild = if (visible) 0 else 1
        fragmentBinding.animator.visibility = View.VISIBLE
    }

    private fun openInsuranceLogin(unit: Unit) {
        requireContext().apply {
            startActivity(Intent(this, InsuranceLoginActivity::class.java))
        }
    }

    /**
     * Uses the "insurance_user_id" key, the same key UserIdReceiver reads from broadcasts and
     * forwards.
     */
    private fun connectToInsuranceLogin(user: String) {
        requireContext().apply {
            val bundle = bundleOf("insurance_user_id" to user)
            val intent = Intent(this, InsuranceLoginActivity::class.java).also {
                it.putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    /**
     * Launches the insurance login with the user id taken from a session-expired broadcast.
     */
    class UserIdReceiver(
        private val fragment: InsuranceFragment
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, missing extras or a missing string does nothing; requireContext
            // throws if the fragment is no longer attached.
            intent?.extras?.getString("insurance_user_id")?.let {
                fragment.requireContext().apply {
                    val bundle = bundleOf("insurance_user_id" to it)
                    val intent = Intent(this, InsuranceLoginActivity::class.java).also {
                        it.putExtras(bundle)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Ignores the intent contents, so any broadcast it receives opens the Insurance(CASHBACK)
     * destination.
     */
    class CashbackReceiver(private val fragment: InsuranceFragment) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            fragment.requireContext().apply {
                val bundle =
                    bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Insurance(
                        Screen.CASHBACK)
                    )
                val intent = Intent(this, NonBottomBarActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * The shared helper turns the boolean into a View visibility constant for the progress bar.
     */
    private fun updateProgress(loading: Boolean) {
        fragmentBinding.progressBar.apply {
            visibility = getVisibilityWithFallback(loading)
        }
    }

    private fun showToast(message: String) {
        requireContext().apply {
            openUrl(message)
        }
    }

    /**
     * Takes Unit so it fits observeFlow's callback for an event flow that carries no data.
     */
    private fun openChatbot(unit: Unit) {
        launchChatbot()
    }
}
