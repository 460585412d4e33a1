package rewards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.CashbackDonationDialogBinding
import app.databinding.CashbackDonationSuccessDialogBinding
import app.time.observeFlow
import com.cyrano.sense.rewards.models.RedeemRewardData
import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The wallet's offer to donate an e-transfer cashback reward, driven by
 * [CashbackDonationFragmentViewModel]: the donate button sends the donation for the reward given to
 * [newInstance], cancel and the close icon dismiss the dialog, and a successful donation replaces it
 * with the [Success] dialog.
 */
class CashbackDonationDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CashbackDonationFragmentViewModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[CashbackDonationFragmentViewModel::class.java]
        val redeemData: RedeemRewardData = requireArguments().getParcelable(ARG_REDEEM_DATA)!!

        val binding = CashbackDonationDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewModel.viewStateFlow.observeFlow(viewLifecycleOwner) { binding.stateDisplay.setUiState(it) }
        // The donate button is bound to the view model's "back" listener, cancel to "rewards".
        viewModel.backDialog.observeEvent(viewLifecycleOwner) { viewModel.donate(redeemData) }
        viewModel.rewardsDialog.observeEvent(viewLifecycleOwner) { dismiss() }
        viewModel.closeDialog.observeEvent(viewLifecycleOwner) { dismiss() }
        viewModel.successDialog.observeEvent(viewLifecycleOwner) {
            Success().show(parentFragmentManager, "fragment_cashback_donation_success_tag")
            dismiss()
        }
        return binding.root
    }

    /** The thank-you dialog after a donation; its close button dismisses it. */
    class Success : DialogFragment() {

        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory

        override fun onAttach(context: Context) {
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val viewModel = ViewModelProvider(this, viewModelFactory)[CashbackDonationFragmentViewModel::class.java]
            val binding = CashbackDonationSuccessDialogBinding.inflate(inflater, container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
            viewModel.viewStateFlow.observeFlow(viewLifecycleOwner) { binding.stateDisplay.setUiState(it) }
            // The close button is bound to the view model's help listener.
            viewModel.helpDialog.observeEvent(viewLifecycleOwner) { dismiss() }
            return binding.root
        }
    }

    companion object {
        private const val ARG_REDEEM_DATA = "redeem_reward_data"

        fun newInstance(redeemData: RedeemRewardData) = CashbackDonationDialogFragment().apply {
            arguments = bundleOf(ARG_REDEEM_DATA to redeemData)
        }
    }
}
