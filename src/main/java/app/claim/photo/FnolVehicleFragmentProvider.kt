package app.claim.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claims.AutoClaimViewModel
import app.dialog.FnolDialogs
import app.injection.BaseFragment
import app.injection.Screen
import app.insurance.adapter.AutoPolicyAdapter
import com.cyrano.androidcore.customview.ViewStateDisplay
import com.cyrano.insurance.view.FnolActivity
import com.services.onlia.sense.R
import com.services.onlia.sense.R.id as ViewIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The first step of an auto claim (the vehicle involved): lists the user's auto policies; picking
 * one stores its policy id in the shared claim state and moves on to the date step.
 */
class FnolVehicleFragmentProvider : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var policyListAdapter: AutoPolicyAdapter

    /**
     * Scoped to the activity, so every step of the claim shares this state.
     */
    private val viewModel: AutoClaimViewModel by activityViewModels { factory }

    override fun getClaimStateProvider() = viewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before the view model is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_vehicle_involved, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.requireViewById<RecyclerView>(view, ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = policyListAdapter
        }
        policyListAdapter.setActionListener { policy ->
            viewModel.updateState { it.copy(policyId = policy.cyranoPolicyId) }
            viewModel.policyNumber = policy.cyranoPolicyId
            parentFragmentManager.beginTransaction()
                .replace(id, FnolDateTimeFragment.newInstance(Screen.FNOL_DATE))
                .commit()
        }
        ViewCompat.requireViewById<ImageButton>(view, ViewIds.navigationButton).setOnClickListener {
            context?.let { ctx -> FnolDialogs.showExitDialog(ctx, activity as FnolActivity) }
        }

        val stateDisplay = ViewCompat.requireViewById<ViewStateDisplay>(view, ViewIds.listStateDisplay)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.formState.collect { stateDisplay.setUiState(it) } }
                launch {
                    viewModel.policies.collect { policies ->
                        policyListAdapter.setPolicies(policies)
                        policyListAdapter.notifyDataSetChanged()
                    }
                }
                // The policies are asked for once the list collector runs, since the flow
                // replays nothing.
                viewModel.loadPolicies()
            }
        }
    }

    companion object {
        fun create(screen: Screen): FnolVehicleFragmentProvider =
            FnolVehicleFragmentProvider().apply {
                arguments = bundleOf("arg_fnol_screen_title" to screen.name)
            }
    }
}
