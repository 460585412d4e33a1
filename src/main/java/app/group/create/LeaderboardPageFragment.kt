package app.group.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.LeaderboardPageBaseBinding
import app.view.focus.FocusListener
import app.view.focus.FocusTracker
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardCurrentFragmentViewModel
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardResultsFragmentViewModel
import com.cyrano.sense.data.model.listitems.LeaderboardDriverItem
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import leaderboard2.LeaderboardDriverViewModel
import javax.inject.Inject

/**
 * One tab of the leaderboard: the current month ([PAGE_CURRENT]) or the last results
 * ([PAGE_RESULTS]), chosen by the "page" argument. Swipe-to-refresh reloads with a state reset; the
 * app regaining focus reloads without one.
 */
class LeaderboardPageFragment : Fragment(), FocusListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var focusClient: FocusTracker

    private lateinit var viewModel: BaseLeaderboardPageFragmentViewModel<*>
    private lateinit var binding: LeaderboardPageBaseBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(this, viewModelFactory)
        viewModel = if (arguments?.getInt(ARG_PAGE) == PAGE_RESULTS) {
            provider[LeaderboardResultsFragmentViewModel::class.java]
        } else {
            provider[LeaderboardCurrentFragmentViewModel::class.java]
        }
        // A group's leaderboard: the page view model asks for the ranking of the leaderboard (the
        // group) that it holds; none gives the general one.
        viewModel.setToken(arguments?.getString(ARG_GROUP_ID))
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardPageBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener { viewModel.onSwipeToRefresh() }
        viewModel.getLoading().observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        // The drivers around the user and the top ten, one row each; the binding switches between
        // the two lists with its toggle buttons.
        val myPosition = driversAdapter().also { binding.recyclerView.adapter = it }
        val topTen = driversAdapter().also { binding.pinnedRecyclerView.adapter = it }
        viewModel.viewData.observe(viewLifecycleOwner) {
            myPosition.setItems(it.myPositionListItems)
            topTen.setItems(it.topTenPositionsListItems)
        }
    }

    override fun onStart() {
        super.onStart()
        focusClient.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The pager resumes only the page it shows, which has the focus then: the tracker tells its
        // listeners of later changes only, not of a focus taken before they registered. Set before
        // the view model's resume reloads, so that the header's place comes with the data.
        viewModel.setFocusAcquired(true)
    }

    override fun onStop() {
        focusClient.removeListener(this)
        super.onStop()
    }

    override fun onFocusAcquired(isKeyboardFocus: Boolean) {
        viewModel.setFocusAcquired(true)
        viewModel.onFocusAcquired(isKeyboardFocus)
    }

    override fun onFocusLost() {
        viewModel.setFocusAcquired(false)
    }

    private fun driversAdapter() = RecyclerItemAdapter.Builder()
        .addItemType(
            LeaderboardDriverItem::class.java,
            R.layout.layout_leaderboard_driver_item,
            143,
            object : ItemViewModelFactory.Provider {
                @Suppress("UNCHECKED_CAST")
                override fun create() = LeaderboardDriverViewModel() as ItemViewModelFactory<Any>
            })
        .build()

    companion object {
        const val PAGE_CURRENT = 0
        const val PAGE_RESULTS = 1
        private const val ARG_PAGE = "page"
        private const val ARG_GROUP_ID = "groupId"

        fun newInstance(page: Int, groupId: String? = null) = LeaderboardPageFragment().apply {
            arguments = bundleOf(ARG_PAGE to page, ARG_GROUP_ID to groupId)
        }
    }
}
