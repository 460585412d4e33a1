package app.di.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEventsTracker
import app.databinding.NotificationsInboxFragmentBinding
import app.navigation3.FragmentNavigator2
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterInboxFragmentViewModel
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import events.ResultEvent
import javax.inject.Inject

/**
 * The notification centre inbox: the messages newest first (unread ones marked), pull to refresh,
 * and a tap opening [NotificationCenterDetailFragment] over it; the toolbar's back leaves it.
 */
class NotificationCenterInboxFragment : Fragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsEventsTracker

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationCenterInboxFragmentViewModel
    private lateinit var binding: NotificationsInboxFragmentBinding

    private val inboxAdapter = RecyclerItemAdapter.Builder()
        .addItemType(
            ResultEvent::class.java,
            R.layout.layout_notification_center_inbox_item,
            143,
            object : ItemViewModelFactory.Provider {
                @Suppress("UNCHECKED_CAST")
                override fun create() = NotificationCenterInboxItemViewModel() as ItemViewModelFactory<Any>
            })
        .build()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory)[NotificationCenterInboxFragmentViewModel::class.java]
        // The view model refreshes the inbox on every resume.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationsInboxFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.inboxList.layoutManager = LinearLayoutManager(requireContext())
        binding.inboxList.adapter = inboxAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.inboxItems.observe(viewLifecycleOwner) { items -> inboxAdapter.setItems(items) }
        viewModel.openDetailAction.observe(viewLifecycleOwner) { item ->
            FragmentNavigator2.beginReplace(parentFragmentManager,
                NotificationCenterDetailFragment.newInstance(item.notificationId),
                "notification_center_detail", id)
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .addToBackStack()
                .commit()
        }
        // The toolbar's navigation click.
        viewModel.dialog.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.onMessage("notification_center_inbox_did_appear")
    }
}
