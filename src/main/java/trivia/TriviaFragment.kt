package trivia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.AbstractTriviaBinding
import com.cyrano.sense.trivia.viewmodels.TriviaFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Full-screen trivia question opened from the dashboard: four answer buttons, then the bonus or
 * the explanation, as [TriviaFragmentViewModel] decides. Closing pops it off the back stack.
 */
class TriviaFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: TriviaFragmentViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AbstractTriviaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.navigator.dismissEvents.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        if (savedInstanceState == null) {
            viewModel.loadTrivia(requireArguments().getInt(ARG_TRIVIA_ID))
        }
    }

    companion object {
        private const val ARG_TRIVIA_ID = "trivia_id"

        @JvmStatic
        fun newInstance(triviaId: Int): TriviaFragment =
            TriviaFragment().apply { arguments = bundleOf(ARG_TRIVIA_ID to triviaId) }
    }
}
