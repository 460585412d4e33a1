package rewards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.RewardDetailFragmentBinding
import com.cyrano.sense.rewards.fragments.transition.RewardDetailTransitionNames
import com.cyrano.sense.rewards.viewmodels.RewardDetailFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The detail page of one reward: its header, progress card and rules, loaded by
 * [RewardDetailFragmentViewModel] from the reward id and type in the arguments. The views carry
 * the transition names of the list card that opened the page, so the shared elements can move
 * between the two.
 */
class RewardDetailFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RewardDetailFragmentViewModel by viewModels { viewModelFactory }
    private lateinit var binding: RewardDetailFragmentBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RewardDetailFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        requireArguments().getParcelable<RewardDetailTransitionNames>(ARG_TRANSITION_NAMES)?.let { names ->
            ViewCompat.setTransitionName(binding.root, names.containerTransitionName)
            ViewCompat.setTransitionName(binding.rewardImage, names.imageTransitionName)
            ViewCompat.setTransitionName(binding.titleText, names.titleTransitionName)
            ViewCompat.setTransitionName(binding.descriptionText, names.subtitleTransitionName)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.eventChannel.observe(viewLifecycleOwner) { binding.setState(it) }
        // Closing (close button or back) pops this page off the back stack.
        viewModel.closeHandler.dismissEvents.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }

        if (savedInstanceState == null) {
            val arguments = requireArguments()
            viewModel.loadRewardDetail(
                arguments.getInt(ARG_REWARD_ID),
                arguments.getString(ARG_REWARD_TYPE).orEmpty(),
                arguments.getBoolean(ARG_SHOW_PROGRESS))
        }
    }

    companion object {
        private const val ARG_REWARD_ID = "reward_id"
        private const val ARG_REWARD_TYPE = "reward_type"
        private const val ARG_TRANSITION_NAMES = "transition_names"
        private const val ARG_SHOW_PROGRESS = "show_progress"

        /**
         * [showProgress] is the view model's isFromDeepLink: whether the leaderboard rule shows the
         * user's own progress value.
         */
        @JvmStatic
        fun newInstance(
            rewardId: Int,
            rewardType: String?,
            transitionNames: RewardDetailTransitionNames?,
            showProgress: Boolean = false
        ): RewardDetailFragment = RewardDetailFragment().apply {
            arguments = bundleOf(
                ARG_REWARD_ID to rewardId,
                ARG_REWARD_TYPE to rewardType,
                ARG_TRANSITION_NAMES to transitionNames,
                ARG_SHOW_PROGRESS to showProgress)
        }
    }
}
