/*
 * Hosts screens that sit outside the bottom navigation. onCreate reads a required
 * NonBottomBarActivityDest from the intent extras and, on a first creation only, places the
 * matching fragment in the window's content container through FragmentNavigator2. Each branch
 * picks a tag, a transition and whether to call addToBackStack. The activity also observes
 * SnackbarViewModel for message and dismiss events, keeping one snackbar reference that
 * showSnackbar replaces and dismissSnackbar closes.
 */
package com.cyrano.sense.presentation

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.transition.Slide
import com.google.android.material.snackbar.Snackbar
import com.cyrano.sense.badges.fragments.BadgeDetailFragment
import com.cyrano.sense.badges.fragments.BadgesFragment
import com.services.onlia.sense.R
import com.services.onlia.sense.R.anim
import app.databinding.NonTabbedBinding
import app.di.factories2.RewardEmailVerificationFragment
import app.di.settings.SettingsFragment
import app.glide.DialogUtils
import app.injection.Screen
import app.navigation3.FragmentNavigator2
import app.payment.ui.AutoInsurancePoliciesFragment
import app.payment.ui.CashbackHistoryFragment
import app.payment.ui.PaymentInvoiceFragment
import app.payment.ui.PolicyFragment
import app.ui.attrs.BaseActivity
import app.viewmodel.SnackbarViewModel
import chat.ChatbotFragment
import dagger.android.AndroidInjection
import javax.inject.Inject
import rewards.WalletFragment

/**
 * Special activity that can be used to navigate to fragments (e.g. Settings) that are not under bottom nav view.
 * You **must** specify target fragment destination through intent extra named `non_tabbed_activity_navigate_to_fragment` of [NonBottomBarActivityDest] type
 */
class NonBottomBarActivity : BaseActivity() {

    /**
     * Runs at construction, before onCreate; the AppCompatDelegate flag is static, so it applies
     * process-wide rather than to this activity alone.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private lateinit var binding: NonTabbedBinding
    private var snackbar: Snackbar? = null

    @Inject
    lateinit var snackbarViewModel: SnackbarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so snackbarViewModel is already set when the observers at
        // the end of onCreate use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = NonTabbedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read on every creation, recreation included, so an intent without this extra always
        // fails here; callers such as BaseChatbotFragment must put it under this exact key.
        val navigateToExtra: NonBottomBarActivityDest =
            intent.extras?.getParcelable<NonBottomBarActivityDest>("non_tabbed_activity_navigate_to_fragment")
                ?: throw IllegalArgumentException("No destination specified. You need to specify a destination via ACTIVITY_EXTRA_NAVIGATE_TO bundle extra")

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment and its back stack, and replacing again would rebuild the screen and lose that
        // state.
        if (savedInstanceState == null) when (navigateToExtra) {
            is NonBottomBarActivityDest.AddRewardEmail -> {
                val fragment = RewardEmailVerificationFragment()
                // The whole destination, with previousEmail and isInUpdateMode, becomes the
                // fragment's argument under the rewardemailupdate key.
                fragment.arguments =  bundleOf("rewardemailupdate" to navigateToExtra)

                // Settings, AddRewardEmail and the insurance Connect screen skip addToBackStack;
                // every other destination calls it.
                FragmentNavigator2.beginReplace(supportFragmentManager, fragment, "fragment_reward_email", android.R.id.content)
                    .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                    .commit()
            }
            NonBottomBarActivityDest.Settings -> {
                FragmentNavigator2.beginReplace(supportFragmentManager, SettingsFragment(), "fragment_settings_tag", android.R.id.content)
                    .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                    .commit()
            }
            NonBottomBarActivityDest.Chatbot -> {
                FragmentNavigator2.beginReplace(supportFragmentManager, ChatbotFragment(), "fragment_chatbot", android.R.id.content)
                    .addToBackStack()
                    .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                    .commit()
            }

            NonBottomBarActivityDest.Badges -> {
                FragmentNavigator2.beginReplace(supportFragmentManager, BadgesFragment(), "badges_fragment_tag", android.R.id.content)
                    .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                    .addToBackStack()
                    .commit()
            }

            is NonBottomBarActivityDest.BadgeDetail -> {
                // isFromDashboard is always true here, whichever screen started the activity.
                val fragment = BadgeDetailFragment.newInstance(navigateToExtra.badge, isFromDashboard = true)
                FragmentNavigator2.beginReplace(supportFragmentManager, fragment, "badge_detail_dialog_fragment_tag", android.R.id.content)
                    .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                    .addToBackStack()
                    .commit()
            }

            NonBottomBarActivityDest.RewardWallet -> {
                val fragment = WalletFragment()
                // The wallet slides in and out from the end edge instead of using the fade
                // animations the other branches set.
                fragment.enterTransition = Slide().apply {
                    slideEdge = Gravity.END
                }

                fragment.returnTransition = Slide().apply {
                    slideEdge = Gravity.END
                }
                FragmentNavigator2.beginReplace(supportFragmentManager, fragment, "fragment_wallet_tag", android.R.id.content)
                    .addToBackStack()
                    .commit()
            }
            is NonBottomBarActivityDest.Insurance -> {
                // Policy, Cashback and Billing share the fragment_insurance tag, while Connect
                // uses its own tag; any other Screen value adds no fragment.
                when (navigateToExtra.insuranceDestination) {
                    Screen.POLICY -> {
                            FragmentNavigator2.beginReplace(supportFragmentManager, PolicyFragment.newInstance(navigateToExtra.insuranceDestination), "fragment_insurance", android.R.id.content)
                                .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                                .addToBackStack()
                                .commit()
                    }
                    Screen.CASHBACK -> {
                        FragmentNavigator2.beginReplace(supportFragmentManager, CashbackHistoryFragment(), "fragment_insurance", android.R.id.content)
                            .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                            .addToBackStack()
                            .commit()
                    }
                    Screen.BILLING -> {
                        FragmentNavigator2.beginReplace(supportFragmentManager, PaymentInvoiceFragment(), "fragment_insurance", android.R.id.content)
                            .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                            .addToBackStack()
                            .commit()
                    }
                    Screen.CONNECT -> {
                        FragmentNavigator2.beginReplace(supportFragmentManager, AutoInsurancePoliciesFragment(), "fragment_insurance_connect", android.R.id.content)
                            .setCustomAnimations(anim.fragment_fade_in, anim.fragment_fade_out)
                            .commit()
                    }
                    else -> {}
                }
            }
        }

        // Both observers use this activity as lifecycle owner; each message event supplies a
        // string resource and an optional retry listener.
        snackbarViewModel.messages.observe(this) { event ->
            showSnackbar(event.textRes, event.action)
        }
        snackbarViewModel.dismissEvents.observe(this) { dismissSnackbar() }
    }

    private fun dismissSnackbar() {
        // Does nothing when no snackbar has been shown yet.
        snackbar?.dismiss()
    }

    private fun showSnackbar(@StringRes messageId: Int,
                             retryAction: View.OnClickListener?) {
        // Closes the previous snackbar first, so a burst of events leaves only the newest one on
        // screen.
        dismissSnackbar()
        // A new snackbar is built for each event, so it shows that event's message and retry
        // action.
        snackbar = DialogUtils.showSnackbar(binding.snackbarCoordinator,
            messageId, Snackbar.LENGTH_LONG,
            R.string.try_again, retryAction)
        // The reference stays after showing so later dismiss events can close it, even if it has
        // already timed out.
        snackbar?.show()
    }
}
