package app.di.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.about.FeedbackFragment
import app.databinding.SettingsFragmentBinding
import app.glide.DialogUtils
import app.injection.factories.SettingsViewModel
import app.pushsettings.PushNotificationsFragment
import app.time.TimeFormatter
import app.time.openAppStoreListing
import com.cyrano.sense.presentation.feature.profile.settings.common.WelveLioToggleViewModel
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel
import com.cyrano.sense.web.WebViewActivity
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The settings screen opened over the whole activity by NonBottomBarActivity: cell data, theme,
 * trip detection toggle and the online (notification) settings, each driven by its view model,
 * and the rows that open the other settings pages.
 */
class SettingsFragment : Fragment() {

    @Inject
    lateinit var dateTimeHelper: TimeFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: SettingsFragmentBinding
    private lateinit var viewModel: SettingsViewModel
    private lateinit var onlineSettingsViewModel: OnlineSettingsViewModel
    private lateinit var welveLioViewModel: WelveLioToggleViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is set before onCreate needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = provider.get(SettingsViewModel::class.java)
        onlineSettingsViewModel = provider.get(OnlineSettingsViewModel::class.java)
        welveLioViewModel = provider.get(WelveLioToggleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(onlineSettingsViewModel)
        binding.setUserProfile(viewModel)
        binding.setSettingsViewModel(onlineSettingsViewModel)
        binding.setWelveLioViewModel(welveLioViewModel)
        // The trip detection row follows the stored choice and the trip manager's state.
        lifecycle.addObserver(welveLioViewModel)
        welveLioViewModel.getToggleEnabled().observe(viewLifecycleOwner) { binding.welveLioToggle.setChecked(it) }
        // A change of the switch also reaches the backend (its trip detection flag).
        var choice = welveLioViewModel.getToggleEnabled().value
        welveLioViewModel.getToggleEnabled().observe(viewLifecycleOwner) {
            if (it != choice) viewModel.syncTripRecording(it)
            choice = it
        }
        welveLioViewModel.getWelveLioState().observe(viewLifecycleOwner) { binding.welveLioToggle.setState(it) }
        welveLioViewModel.observeWelveLioState().observe(viewLifecycleOwner) { binding.welveLioToggle.setState(it) }

        // The toolbar's navigation click (bound to SettingsViewModel.clickListener) shows itemO:
        // the settings screen is alone in NonBottomBarActivity, so back closes the activity.
        viewModel.itemO.observe(viewLifecycleOwner) { requireActivity().finish() }
        // The rows, in the layout's order (SettingsBindingImpl): push notifications, support,
        // feedback, FAQ, reward rules, privacy policy, terms of use, disconnect insurance.
        viewModel.itemM.observe(viewLifecycleOwner) { openPushNotifications() }
        viewModel.itemQ.observe(viewLifecycleOwner) { openSupport() }
        viewModel.itemU.observe(viewLifecycleOwner) { requireContext().openAppStoreListing() }
        viewModel.itemV.observe(viewLifecycleOwner) { openWebPage(R.string.settings_faq, R.string.settings_url_faq) }
        viewModel.itemW.observe(viewLifecycleOwner) { openWebPage(R.string.settings_reward_rules, R.string.settings_url_reward_rules) }
        viewModel.itemX.observe(viewLifecycleOwner) { openWebPage(R.string.settings_privacy_policy, R.string.settings_url_privacy_policy) }
        viewModel.itemY.observe(viewLifecycleOwner) { openWebPage(R.string.settings_terms_of_use, R.string.settings_url_terms_of_use) }
        viewModel.itemZ.observe(viewLifecycleOwner) { confirmDisconnectInsurance() }
        // A failed insurance unlink (itemS) tells the user; a success re-posts refreshStatus false.
        viewModel.itemS.observe(viewLifecycleOwner) {
            DialogUtils.showSimpleConfirmDialog(requireActivity(), R.string.settings_unlink_error_title,
                R.string.settings_unlink_error_message, R.string.dialog_button_ok) { }
        }
        // The theme dialog opens on the stored theme; the view model saves and applies the choice.
        viewModel.themeChangeEvents.observe(viewLifecycleOwner) { (checked, callback) ->
            DialogUtils.showSingleChoiceDialog(
                requireActivity(),
                R.string.settings_theme,
                R.array.themeSettingsValues,
                checked,
                android.R.string.cancel,
                callback
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads whether an insurance policy is linked each time the screen shows.
        viewModel.onResume()
    }

    private fun openPushNotifications() {
        // Over the settings screen in the same container; Back returns to the settings.
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, PushNotificationsFragment(), "fragment_push_notifications")
            .addToBackStack(null)
            .commit()
    }

    private fun openSupport() {
        // The support page, over the settings screen as the push notifications are.
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, FeedbackFragment(), "fragment_support")
            .addToBackStack(null)
            .commit()
    }

    private fun openWebPage(@StringRes title: Int, @StringRes url: Int) {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        WebViewActivity.start(intent, getString(title), getString(url))
        startActivity(intent)
    }

    private fun confirmDisconnectInsurance() {
        DialogUtils.showTwoButtonDialog(requireActivity(), R.string.settings_insurance_disconnect,
            R.string.settings_insurance_disconnect_message, R.string.dialog_button_ok,
            android.R.string.cancel, true, object : DialogUtils.DualCallback {
                override fun onPositive() = viewModel.unlinkInsurance()
                override fun onNegative() {}
            })
    }
}
