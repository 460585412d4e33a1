package account.fragments

import account.SessionManager
import analytics.AnalyticsEventsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.EmailVerificationSuccessBinding
import app.media.SuccessView
import app.presentation.account.EmailVerifiedViewModel
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown once the email is verified: its button finishes the sign-up (profile load, welcome email)
 * and goes on to onboarding; back goes home.
 */
class SuccessEmailVerificationFragment : Fragment(), SuccessView {

    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var userBackendManager: UserBackendManager

    @Inject
    lateinit var analyticsEventsTracker: AnalyticsEventsTracker

    private lateinit var viewModel: EmailVerifiedViewModel

    private var binding: EmailVerificationSuccessBinding? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = EmailVerifiedViewModel(this, accountManager, userBackendManager, analyticsEventsTracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmailVerificationSuccessBinding.inflate(inflater, container, false).also {
            // The progress bar follows the view model's visibility LiveData.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
            binding = it
        }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun openHome() {
        startClearingTask(MainActivity::class.java)
    }

    override fun openLogin() {
        startClearingTask(LoginActivity::class.java)
    }

    override fun openOnboarding() {
        startClearingTask(ConnectInsuranceActivity::class.java)
    }

    /** Starts the screen as the only one of the task, so back does not return to verification. */
    private fun startClearingTask(screen: Class<*>) {
        val activity = activity ?: return
        activity.startActivity(
            Intent(activity, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
