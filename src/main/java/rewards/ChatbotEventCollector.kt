/*
 * A suspend function object that, when run, watches the view model's openChatbotEvent flow on the
 * fragment's view lifecycle and launches the chatbot on each emission.
 */
package rewards

import com.cyrano.sense.rewards.viewmodels.RewardsFragmentViewModel
import app.time.observeFlow
import kotlinx.coroutines.CoroutineScope

internal class ChatbotEventCollector(
    private val viewModel: RewardsFragmentViewModel,
    private val fragment: RewardsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openChatbotEvent.observeFlow(fragment.viewLifecycleOwner) { fragment.launchChatbot() }
    }
}
