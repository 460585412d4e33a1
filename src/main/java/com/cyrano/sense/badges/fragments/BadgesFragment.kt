/*
 * Shows the badge screen as a list that mixes category rows with rows that each host their own
 * horizontal badge list, and opens a detail screen when the view model asks. The outer adapter is
 * built once in onCreate. onViewCreated then feeds the view model's items, detail requests and
 * scroll requests into that adapter and the list view. Injection in onAttach must come first,
 * since the view model is built from the injected factory. The back-press and focus listeners are
 * added once the view exists and removed in onDestroyView.
 */
package com.cyrano.sense.badges.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentBadgesBinding
import app.navigation3.FragmentNavigator2
import app.view.focus.FocusTracker
import app.view.focus.FocusListener
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import badges.BadgesManager
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.listitems.BadgeCategoryItem
import com.cyrano.sense.badges.models.listitems.BadgeListItem
import com.cyrano.sense.badges.viewmodels.BadgeCategoryItemViewModel
import com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel
import com.cyrano.sense.badges.viewmodels.BadgesListItemViewModel
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.cyrano.sense.views.ItemVisibilityLinearLayoutManager
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.roundToInt

class BadgesFragment : Fragment(), BackPressedListener, FocusListener {

    /**
     * Created lazily through the injected factory, so it must not be read before onAttach has
     * filled factory.
     */
    private val viewModel by viewModels<BadgesFragmentViewModel> { factory }
    private lateinit var adapter: RecyclerItemAdapter
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var badgesRepository: BadgesManager
    @Inject
    lateinit var backPressedClient: BackPressedDispatcher
    @Inject
    lateinit var focusClient: FocusTracker
    private lateinit var binding: FragmentBadgesBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every injected field is set before any later
        // lifecycle step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each item type ties a model class to a layout and a view-model provider; the adapter
        // presumably picks a row's type from its model class.
        adapter = RecyclerItemAdapter.Builder()
            .addItemType(
                BadgeCategoryItem::class.java,
                R.layout.layout_badge_category_item,
                143,
                object : ItemViewModelFactory.Provider {
                    @Suppress("UNCHECKED_CAST")
                    override fun create() = BadgeCategoryItemViewModel() as ItemViewModelFactory<Any>
                })
            .addItemType(
                BadgeListItem::class.java,
                R.layout.layout_badges_list_item,
                143,
                object : ItemViewModelFactory.Provider {
                    @Suppress("UNCHECKED_CAST")
                    override fun create() = BadgesListItemViewModel() as ItemViewModelFactory<Any>
                },
                { holder ->
                    val recyclerView = holder.findViewById<RecyclerView>(R.id.recycler)!!
                    // Each time this hook runs for a row it makes a new inner adapter, sharing the
                    // fragment's view model and badge manager; stable ids keep inner views matched
                    // to badges across updates.
                    val adapter = BadgesAdapter(viewModel, badgesRepository).apply { setHasStableIds(true) }
                    recyclerView.adapter = adapter
                    // The callback gets the first and last visible positions and tells each
                    // visible badge holder's view model that it is on screen, passing its progress
                    // bar; positions with no laid-out holder of that type are skipped.
                    recyclerView.layoutManager = object : ItemVisibilityLinearLayoutManager(
                        recyclerView.context,
                        RecyclerView.HORIZONTAL,
                        false,
                        { range ->
                            for (i in range.firstVisibleItemPosition..range.lastVisibleItemPosition) when (val holder = recyclerView.findViewHolderForLayoutPosition(i)) {
                                is BadgesAdapter.BadgeItemViewHolder -> holder.let {
                                    it.viewModel.onItemVisible(it.itemBinding.progressBar)
                                }
                            }
                        }
                    ) {
                        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                            // Each child's width is forced to 26.5% of the list width, so on a
                            // 1000 px wide list every badge is 265 px; returning true accepts the
                            // resized params.
                            lp?.width = (width * ITEM_WIDTH_PERCENT).roundToInt()
                            return true
                        }
                    }
                })
            .build()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBadgesBinding.inflate(inflater, container, false).apply {
            // Tapping the toolbar finishes the whole activity, not just this fragment.
            toolbar.setOnClickListener { requireActivity().finish() }
        }

        // The pull-to-refresh spinner scales in while it moves between these two dimension
        // offsets.
        binding.refreshLayout.setProgressViewOffset(
            true,
            resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorStart),
            resources.getDimensionPixelOffset(R.dimen.coplanarProgressIndicatorEnd)
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view registers once without
        // a leftover listener from the old view.
        backPressedClient.removeListener(this)
        focusClient.removeListener(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.run {
            // The observers are bound to the view's lifecycle, so they stop with the view and are
            // not stacked when the view is recreated.
            badgeItems.observe(viewLifecycleOwner) { adapter.setItems(it) }
            openDetailAction.observe(viewLifecycleOwner) { openBadgeDetail(it) }
            scrollToTopAction.observe(viewLifecycleOwner) { scrollToTop(it) }
        }
        lifecycleScope.launchWhenStarted {
        }
        binding.recyclerView.adapter = adapter
        binding.setViewModel(viewModel)
        // Observes the fragment's own lifecycle, not the view's, so the view model sees start and
        // stop events beyond the view's lifetime.
        lifecycle.addObserver(viewModel)
        backPressedClient.addListener(this)
        focusClient.addListener(this)
    }

    private fun openBadgeDetail(badge: Badge) {
        // Replaces the activity's content container, which lies above this list, and goes on the
        // back stack so Back returns to the list.
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            BadgeDetailFragment.newInstance(badge),
            "badge_detail_dialog_fragment_tag",
            android.R.id.content
        )
            .addToBackStack()
            .commit()
    }

    private fun scrollToTop(smooth: Boolean) {
        // Smooth scrolling animates through the rows in between, while the plain call jumps
        // straight to the first row.
        if (smooth) binding.recyclerView.smoothScrollToPosition(0)
        else binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Closes the activity and reports the press as handled.
     */
    override fun onBackPressed() =
        true.also { requireActivity().finish() }

    override fun onFocusAcquired(isDialog: Boolean) =
        viewModel.onFocusAcquired(isDialog)

    override fun onFocusLost() = Unit
    companion object {
        private const val ITEM_WIDTH_PERCENT = 0.265F
    }
}
