package rewards

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentRedeemRewardDialogBinding
import app.rewards.RewardsViewModel
import com.cyrano.sense.rewards.models.RedeemRewardData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The wallet's redeem dialog for one earned reward: its state banners, days left and security
 * answer (copied to the clipboard on tap), driven by [RewardsViewModel]; closing or redeeming
 * dismisses it (the view model then reports a success to the wallet for open or redeemed rewards).
 */
class RedeemRewardDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: RewardsViewModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[RewardsViewModel::class.java]
        val arguments = requireArguments()
        viewModel.setRedeemReward(arguments.getParcelable(ARG_REDEEM_DATA)!!, arguments.getBoolean(ARG_REFRESH))

        val binding = FragmentRedeemRewardDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewModel.redeemDialog.observeEvent(viewLifecycleOwner) { dismiss() }
        viewModel.copyDialog.observeEvent(viewLifecycleOwner) {
            val answer = viewModel.rewardViewState.value?.securityAnswer.orEmpty()
            requireContext().getSystemService<ClipboardManager>()
                ?.setPrimaryClip(ClipData.newPlainText(binding.codeText.text, answer))
        }
        return binding.root
    }

    companion object {
        private const val ARG_REDEEM_DATA = "redeem_reward_data"
        private const val ARG_REFRESH = "redeem_reward_refresh"

        fun newInstance(redeemData: RedeemRewardData, refresh: Boolean) = RedeemRewardDialogFragment().apply {
            arguments = bundleOf(ARG_REDEEM_DATA to redeemData, ARG_REFRESH to refresh)
        }
    }
}
