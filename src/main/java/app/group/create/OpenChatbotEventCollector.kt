package app.group.create

import app.time.observeFlow
import kotlinx.coroutines.CoroutineScope
import leaderboard.LeaderboardViewModel

/**
 * Observes [LeaderboardViewModel.openChatbotEvent] for the fragment's view lifecycle
 * and opens the chatbot whenever the event is received.
 */
internal class OpenChatbotEventCollector(
    private val viewModel: LeaderboardViewModel,
    private val fragment: TripsContentFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection is tied to the fragment's view lifecycle owner, so the fragment's view must exist
     * when this runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each event received opens the chatbot once.
        viewModel.openChatbotEvent.observeFlow(fragment.viewLifecycleOwner) {
            fragment.launchChatbot()
        }
    }
}
