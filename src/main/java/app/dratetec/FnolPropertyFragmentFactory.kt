package app.dratetec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claims.FnolViewModel
import app.dialog.FnolDialogs.showExitDialog
import app.injection.BaseFragment
import app.injection.Screen
import app.insurance.adapter.PropertyPolicyAdapter
import com.cyrano.androidcore.customview.ViewStateDisplay
import com.cyrano.insurance.view.FnolActivity
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The first step of a property claim (the property involved): lists the user's property policies;
 * picking one stores its policy id in the shared claim state and moves on to the date step. The
 * claim type chosen on the claims screen comes in the arguments and goes into the claim state.
 */
class FnolPropertyFragmentFactory : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var policyListAdapter: PropertyPolicyAdapter

    /**
     * Scoped to the activity, so every step of the claim shares this state.
     */
    private val viewModelLazy: Lazy<FnolViewModel> = createViewModelLazy(FnolViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = { factory }
    )

    private fun requireViewModel() = viewModelLazy.value

    override fun getClaimStateProvider(): FnolViewModel = requireViewModel()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before the view model is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_property_involved, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = requireViewModel()
        val claimType = arguments?.getString(ARG_CLAIM_TYPE)
        viewModel.updateState { it.copy(claimType = claimType) }

        ViewCompat.requireViewById<RecyclerView>(view, ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = policyListAdapter
        }
        policyListAdapter.setActionListener { policy ->
            viewModel.updateState { it.copy(policyId = policy.cyranoPolicyId) }
            navigateToDate()
        }
        ViewCompat.requireViewById<ImageButton>(view, ViewIds.backButton).setOnClickListener {
            context?.let { ctx -> showExitDialog(ctx, activity as FnolActivity) }
        }

        val statusView = ViewCompat.requireViewById<ViewStateDisplay>(view, ViewIds.listStatusView)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.fnolStateFlow.collect { statusView.setUiState(it) } }
                launch {
                    viewModel.events2.collect { policies ->
                        policyListAdapter.setPolicies(policies)
                        policyListAdapter.notifyDataSetChanged()
                    }
                }
                // Asked for on every start; the list flow replays the latest list.
                viewModel.loadPolicies()
            }
        }
    }

    private fun navigateToDate() {
        parentFragmentManager.beginTransaction()
            .replace(id, FnolDateTimeFragment.newInstance(Screen.FNOL_DATE))
            .commit()
    }

    companion object {
        private const val ARG_SCREEN = "arg_fnol_screen_title"
        private const val ARG_CLAIM_TYPE = "arg_fnol_claim_type"

        fun newInstance(screen: Screen, claimType: String?): FnolPropertyFragmentFactory =
            FnolPropertyFragmentFactory().apply {
                arguments = bundleOf(ARG_SCREEN to screen.name, ARG_CLAIM_TYPE to claimType)
            }

        fun create(screen: Screen, claimType: String?): FnolPropertyFragmentFactory =
            newInstance(screen, claimType)
    }
}
