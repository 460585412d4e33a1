package app.chat.usecase

import app.chatbot.ChatMessage
import com.cyrano.chatbot.data.dto.ChatbotResponse
import com.cyrano.chatbot.data.dto.OutputPart

/**
 * Turns a chatbot reply into the messages shown in the chat: for every output part, its text
 * (with its links marked, if it has any), then one tappable message per dialog option.
 */
class MessageMapper {

    fun mapToMessages(response: ChatbotResponse): List<ChatMessage> =
        response.outputs.flatMap { output -> output.outputParts.flatMap(::mapPart) }

    private fun mapPart(part: OutputPart): List<ChatMessage> {
        val messages = mutableListOf<ChatMessage>()
        if (part.links.isNotEmpty()) {
            messages.add(ChatMessage.BotLinksResponse(part.text, linkRanges(part)))
        } else if (part.text.isNotBlank()) {
            messages.add(ChatMessage.BotTextResponse(part.text))
        }
        part.dialogOptions.mapTo(messages) { ChatMessage.BotDialogMessage(it) }
        return messages
    }

    /**
     * Each link's URL with the place of its text in the part's text: the range runs from the first
     * character to the end (exclusive), as the chat list spans it. A link whose text is not found
     * gets no range.
     */
    private fun linkRanges(part: OutputPart): List<Pair<String, IntRange>> =
        part.links.mapNotNull { link ->
            val start = if (link.text.isEmpty()) -1 else part.text.indexOf(link.text)
            if (start < 0) null else Pair(link.url, start..start + link.text.length)
        }
}
