package app.di.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentNotificationsDetailBinding
import app.navigation3.FragmentNavigator2
import com.bumptech.glide.Glide
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import notification.NotificationDetail

/**
 * One message of the notification centre: its picture, caption, title and HTML body, loaded by
 * [NotificationCenterDetailFragmentViewModel] for the id given to [newInstance]; the close button
 * leaves the screen.
 */
class NotificationCenterDetailFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCenterDetailFragmentViewModel
    private lateinit var binding: FragmentNotificationsDetailBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[NotificationCenterDetailFragmentViewModel::class.java]
        viewModel.setNotificationId(requireArguments().getInt(ARG_NOTIFICATION_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationsDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.detail.observe(viewLifecycleOwner) { detail -> detail?.let(::showDetail) }
        // The close button: back to the inbox, or out of the activity when the detail is alone.
        viewModel.dialog.observe(viewLifecycleOwner) {
            if (!FragmentNavigator2.popBackStackIfNotEmpty(parentFragmentManager)) requireActivity().finish()
        }
    }

    private fun showDetail(detail: NotificationDetail) {
        binding.titleText.text = detail.title
        binding.dateText.text = detail.caption
        Glide.with(this).load(detail.imageUrl).into(binding.iconImage)
        binding.webView.loadDataWithBaseURL(null, detail.htmlText, "text/html", "UTF-8", null)
    }

    companion object {
        private const val ARG_NOTIFICATION_ID = "notification_id"

        fun newInstance(notificationId: Int) = NotificationCenterDetailFragment().apply {
            arguments = bundleOf(ARG_NOTIFICATION_ID to notificationId)
        }
    }
}
