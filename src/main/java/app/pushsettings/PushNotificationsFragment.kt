/*
 * Screen for push and online notification settings, built on two fragment-scoped view models from
 * an injected factory. Injection in onAttach must come first, because onCreate uses the factory to
 * create both view models. onCreateView inflates the binding that onViewCreated then fills: it
 * attaches the view models to the layout and mirrors online settings into three toggles. The push
 * view model signals through a LiveData when the system app notification settings should open, and
 * the toolbar pops this fragment off the back stack.
 */
package app.pushsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cyrano.sense.presentation.feature.profile.settings.onlinesettings.OnlineSettingsViewModel
import com.cyrano.sense.presentation.feature.profile.settings.pushnotificationsettings.PushNotificationSettingsFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import app.databinding.PushNotificationSettingsFragmentBinding
import javax.inject.Inject

class PushNotificationsFragment : Fragment() {

    private lateinit var binding: PushNotificationSettingsFragmentBinding

    private lateinit var onlineSettingsViewModel: OnlineSettingsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PushNotificationSettingsFragmentViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onCreate can run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(PushNotificationSettingsFragmentViewModel::class.java)
        onlineSettingsViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(OnlineSettingsViewModel::class.java)
        // Observed on the fragment's own lifecycle, so each emission opens the system settings
        // screen even while no view exists.
        viewModel.getSettingsHelper().observe(this) {
            openAppNotificationSettings(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PushNotificationSettingsFragmentBinding.inflate(inflater, container, false)
        binding.toolbar.setOnClickListener { navigateBack(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models observe the fragment's lifecycle, not the view's, so they follow the
        // fragment from attach to destroy.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(onlineSettingsViewModel)
        binding.pushViewModel = viewModel
        binding.onlineViewModel = onlineSettingsViewModel
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and is
        // not stacked on a recreated view.
        onlineSettingsViewModel.settings.observe(viewLifecycleOwner) {
            binding.emailItem.setChecked(it.insurance)
            binding.pushItem.setChecked(it.serviceUpdates)
            binding.smsItem.setChecked(it.promotionAndOffers)
        }
    }

    /**
     * Builds the platform intent that opens this app's notification settings page, naming the app
     * by package.
     */
    private fun openAppNotificationSettings(it: Unit?) {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(
            "android.provider.extra.APP_PACKAGE",
            context?.getPackageName()
        )
        // Starts only if an activity is attached and some activity resolves the intent, which
        // avoids ActivityNotFoundException on devices without that screen.
        activity?.let { act ->
            if (intent.resolveActivity(act.packageManager) != null)
                act.startActivity(intent)
        }
    }

    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }
}
