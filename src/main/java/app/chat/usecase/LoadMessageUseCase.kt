/*
 * Fetches one chat message by id from the repository; a null result passes straight through.
 */
package app.chat.usecase

import app.chat.ChatRepository
import app.chatbot.ChatMessage

class LoadMessageUseCase(private val repository: ChatRepository) {
    fun loadMessage(messageId: Int): ChatMessage? {
        return repository.getMessage(messageId)
    }
}
