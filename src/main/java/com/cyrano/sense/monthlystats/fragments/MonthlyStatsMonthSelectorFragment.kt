package com.cyrano.sense.monthlystats.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import app.databinding.FragmentMonthlyStatsMonthsSelectorBinding
import app.stats.model.MonthlyStatsMonthSelectorItem
import app.time.TimeFormatter
import com.cyrano.sense.dependencyinjection.utils.ForSection
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorFragmentViewModel
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsMonthSelectorItemViewModel
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.cyrano.sense.utils.recyclerview.RecyclerItemAdapter
import com.services.onlia.sense.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The month selector of the monthly stats: the months that have stats, newest first, with their
 * score, rank and stars. A month tapped, confirm or back reports the month as this screen's result
 * ([REQUEST_KEY]) and closes it.
 */
class MonthlyStatsMonthSelectorFragment : Fragment(), BackPressedListener {

    @Inject @field:ForSection
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var dateTimeHelper: TimeFormatter

    private val viewModel: MonthlyStatsMonthSelectorFragmentViewModel by viewModels { factory }

    private lateinit var adapter: RecyclerItemAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = RecyclerItemAdapter.Builder()
            .addItemType(
                MonthlyStatsMonthSelectorItem::class.java,
                R.layout.layout_monthly_stats_month_selector_item,
                143,
                object : ItemViewModelFactory.Provider {
                    @Suppress("UNCHECKED_CAST")
                    override fun create() = MonthlyStatsMonthSelectorItemViewModel(dateTimeHelper) as ItemViewModelFactory<Any>
                })
            .build()
        viewModel.selectMonth(requireArguments().getParcelable(ARG_MONTH_AND_YEAR)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMonthlyStatsMonthsSelectorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.monthsList.layoutManager = LinearLayoutManager(inflater.context)
        binding.monthsList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getMonthItems().observe(viewLifecycleOwner, adapter::setItems)
        viewModel.getMonthSelectEvents().observe(viewLifecycleOwner) { monthAndYear ->
            setFragmentResult(REQUEST_KEY, bundleOf(ARG_MONTH_AND_YEAR to monthAndYear))
            parentFragmentManager.popBackStack()
        }
        backPressedClient.addListener(this)
    }

    override fun onDestroyView() {
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = viewModel.onBackPressed()

    companion object {
        const val REQUEST_KEY = "monthly_stats_month_selector"
        const val ARG_MONTH_AND_YEAR = "month_and_year"

        /** The selector with [monthAndYear] as the month selected. */
        @JvmStatic
        fun newInstance(monthAndYear: MonthAndYear): MonthlyStatsMonthSelectorFragment =
            MonthlyStatsMonthSelectorFragment().apply { arguments = bundleOf(ARG_MONTH_AND_YEAR to monthAndYear) }
    }
}
