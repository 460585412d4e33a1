package monthlystats

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.MonthlyStatsFragmentBinding
import app.navigation3.FragmentNavigator2
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The monthly stats screen: score, driving factors, activity, badges and perks of one month,
 * loaded by [MonthlyStatsFragmentViewModel] for the month and year in the arguments.
 */
class MonthlySummary : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: MonthlyStatsFragmentViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MonthlyStatsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The toolbar's back icon leaves the screen.
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        var monthAndYear = requireArguments().getParcelable<MonthAndYear>(ARG_MONTH_AND_YEAR)!!
        // Retry loads the same month again.
        viewModel.statsController.observeEvent(viewLifecycleOwner) {
            viewModel.setMonthAndYear(monthAndYear)
        }
        // The month title's icon opens the month selector on the month shown; the month chosen
        // there is loaded here.
        viewModel.monthYearEvent.observe(viewLifecycleOwner, ::showMonthSelector)
        parentFragmentManager.setFragmentResultListener(MonthlyStatsMonthSelectorFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            monthAndYear = result.getParcelable(MonthlyStatsMonthSelectorFragment.ARG_MONTH_AND_YEAR)!!
            requireArguments().putParcelable(ARG_MONTH_AND_YEAR, monthAndYear)
            viewModel.setMonthAndYear(monthAndYear)
        }
        viewModel.setMonthAndYear(monthAndYear)
    }

    private fun showMonthSelector(monthAndYear: MonthAndYear) {
        FragmentNavigator2.beginReplace(
            parentFragmentManager,
            MonthlyStatsMonthSelectorFragment.newInstance(monthAndYear),
            "fragment_monthly_stats_month_selector_tag",
            id
        ).addToBackStack().commit()
    }

    companion object {
        private const val ARG_MONTH_AND_YEAR = "month_and_year"

        @JvmStatic
        fun newInstance(monthAndYear: MonthAndYear): MonthlySummary =
            MonthlySummary().apply { arguments = bundleOf(ARG_MONTH_AND_YEAR to monthAndYear) }
    }
}
