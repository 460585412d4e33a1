/*
 * Reads the stored chat messages from the repository as a list.
 */
package app.chat.usecase

import app.chat.ChatRepository
import app.chatbot.ChatMessage

class GetChatHistoryUseCase(
    private val repository: ChatRepository
) {
    suspend fun loadHistory(): List<ChatMessage> = repository.messages
}
