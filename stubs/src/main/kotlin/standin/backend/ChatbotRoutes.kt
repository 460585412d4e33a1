// Stand-in backend (stands in for the chatbot service, which cannot be had here): the two calls of
// the app's chatbot client (app.chat): an event (the greeting when the chat opens) and a question,
// each answered by topic, with a session id that the next call sends back.
package standin.backend

import java.util.UUID

class ChatbotRoutes(private val backend: StandInBackend) {

    /** The questions asked in each chat session, oldest first. */
    private val sessions = mutableMapOf<String, MutableList<String>>()

    private class Topic(val words: List<String>, val answer: String, val link: Pair<String, String>? = null)

    private val topics = listOf(
        Topic(listOf("score", "scored", "scoring"), "Each trip is scored from 0 to 100 on braking, speed, phone use and time of day; your monthly score is the average of your trips."),
        Topic(listOf("claim", "accident"), "You can start a claim from the Insurance tab: tap New claim and follow the steps.", "Insurance tab" to "sense://insurance"),
        Topic(listOf("reward", "rewards", "cashback"), "Good trips earn rewards: see them in the Rewards tab, where your wallet shows your cashback."),
        Topic(listOf("password", "email", "name"), "You can change your name, email and password in Profile, under Personal details."))

    private val options = listOf("How are my trips scored?", "How do I make a claim?")

    fun register(router: Router) {
        router.get("chatbot/event/{event}") { c ->
            checkKey(c)
            if (c.param("event") != "onLoad_Sense") throw notFound("Event ${c.param("event")}")
            reply(session(c), c.param("event"), "Hi! I am the Sense assistant. Ask me about your trips, rewards or insurance.", options)
        }
        router.get("chatbot/ask") { c ->
            checkKey(c)
            val question = c.query("q")?.trim().orEmpty()
            val session = session(c)
            sessions.getValue(session) += question
            val words = question.lowercase().split(Regex("\\W+")).toSet()
            val topic = topics.firstOrNull { t -> t.words.any { it in words } }
            if (topic == null) reply(session, question, "Sorry, I have no answer to \"$question\" yet. Try one of these:", options)
            else reply(session, question, topic.answer, emptyList(), topic.link)
        }
    }

    private fun checkKey(c: Call) {
        if (c.header("x-api-key") != API_KEY)
            throw ApiError(403, "Forbidden", "Unknown API key")
    }

    /** The caller's session: the one its id names, or a new one. */
    private fun session(c: Call): String = c.query("session.id")?.takeIf { it in sessions }
        ?: UUID.randomUUID().toString().also { sessions[it] = mutableListOf() }

    companion object {
        /** The key the app sends (the setting cyrano.chatbot.apiKey). */
        const val API_KEY = "standin-chatbot-key"
    }

    private fun reply(session: String, value: String, text: String, dialogOptions: List<String>, link: Pair<String, String>? = null) =
        Reply.json(linkedMapOf("culture" to "en-US", "interactionId" to UUID.randomUUID().toString(), "sessionId" to session,
            "outputs" to listOf(linkedMapOf("interactionValue" to value, "outputParts" to listOf(linkedMapOf("text" to text,
                "dialogOptions" to dialogOptions, "links" to listOfNotNull(link?.let { mapOf("text" to it.first, "url" to it.second) })))))))
}
