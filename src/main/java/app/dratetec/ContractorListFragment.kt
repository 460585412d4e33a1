package app.dratetec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claims.FnolViewModel
import app.injection.BaseFragment
import app.insurance.adapter.ContractorDetailsAdapter
import com.cyrano.androidcore.customview.ViewStateDisplay
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The contractor assistance step of a property claim: lists the contractors the backend offers
 * for the claim (the claim state's contractorList, filled by FnolViewModel.fetchContractors);
 * tapping one opens its page.
 */
class ContractorListFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var contractorListAdapter: ContractorDetailsAdapter

    /**
     * Scoped to the activity, so the contractors fetched by the overview step are seen here.
     */
    private val viewModelLazy: Lazy<FnolViewModel> = createViewModelLazy(FnolViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = { factory }
    )

    override fun getClaimStateProvider(): FnolViewModel = viewModelLazy.value

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_contractor_assistance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModelLazy.value

        ViewCompat.requireViewById<RecyclerView>(view, ViewIds.listRecycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contractorListAdapter
        }
        contractorListAdapter.onItemClick = { contractor ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contractor.url)))
        }
        ViewCompat.requireViewById<ImageButton>(view, ViewIds.backButton).setOnClickListener {
            onBackPressed()
        }

        val viewState = ViewCompat.requireViewById<ViewStateDisplay>(view, ViewIds.listViewState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.fnolStateFlow.collect { viewState.setUiState(it) } }
                viewModel.uiState.collect { state ->
                    contractorListAdapter.setContractors(state.contractorList)
                    contractorListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        fun newInstance(): ContractorListFragment = ContractorListFragment()
    }
}
