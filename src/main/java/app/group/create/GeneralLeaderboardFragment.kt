package app.group.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.databinding.LeaderboardFragmentBinding2
import app.mapper.GroupLeaderboardResponseMapper
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardData
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The leaderboard screen: the general leaderboard, or a group's leaderboard when the arguments
 * carry "memberData" (a [GroupLeaderboardData]). Two tabs, the current month and the last results,
 * each a [LeaderboardPageFragment]. For a group, the members are fetched again from the backend and
 * a failure shows the retry state (tap to fetch again); a member leaves the group with the leave
 * button, which closes the screen.
 */
class GeneralLeaderboardFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var groupLeaderboardDataMapper: GroupLeaderboardResponseMapper

    private lateinit var viewModel: LeaderboardFragmentViewModel
    private lateinit var binding: LeaderboardFragmentBinding2

    private val memberData: GroupLeaderboardData?
        get() = arguments?.getParcelable("memberData")

    val isPolicyConnected: Boolean
        get() = arguments?.getBoolean("isPolicyConnected") ?: false

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[LeaderboardFragmentViewModel::class.java]
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardFragmentBinding2.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        val group = memberData
        binding.titleText.text = group?.groupName ?: getString(R.string.leaderboard_title_general)

        binding.viewPager.adapter = PagesAdapter()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(viewModel)
        viewModel.getTabState().observe(viewLifecycleOwner) { state ->
            if (binding.viewPager.currentItem != state.selectedTab) {
                binding.viewPager.currentItem = state.selectedTab
            }
        }

        viewModel.getLeaveSuccessEvent().observeEvent(viewLifecycleOwner) { activity?.finish() }
        viewModel.getErrorEvent().observeEvent(viewLifecycleOwner) { showError(true) }
        viewModel.getMembersHolder().observe(viewLifecycleOwner) { showError(false) }
        binding.emptyText.setOnClickListener { fetchMembers() }
        // The binding's retryButton is the layout's leave_leaderboard_btn: a member (not the owner)
        // leaves the group from its leaderboard.
        binding.retryButton.visibility = if (group != null && !group.isOwner) View.VISIBLE else View.GONE
        binding.retryButton.setOnClickListener { leaveGroup() }

        fetchMembers()
    }

    /** Leaves the group this leaderboard shows; the screen closes once the backend confirms. */
    fun leaveGroup() {
        memberData?.let { viewModel.leaveGroup(it.groupId) }
    }

    private fun fetchMembers() {
        memberData?.let {
            showError(false)
            viewModel.fetchGroupMembers(groupLeaderboardDataMapper.map(it))
        }
    }

    private fun showError(visible: Boolean) {
        binding.emptyText.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewPager.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private inner class PagesAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment = LeaderboardPageFragment.newInstance(position, memberData?.groupId)

        override fun getPageTitle(position: Int): CharSequence = getString(
            if (position == LeaderboardPageFragment.PAGE_CURRENT) R.string.leaderboard_tab_current
            else R.string.leaderboard_tab_results
        )
    }
}
