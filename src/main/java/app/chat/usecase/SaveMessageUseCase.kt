/*
 * Saves one chat message by passing it straight to the repository.
 */
package app.chat.usecase

import app.chat.ChatRepository
import app.chatbot.ChatMessage

class SaveMessageUseCase (private val repository: ChatRepository) {
    fun saveMessage(message: ChatMessage) {
        repository.saveMessage(message)
    }
}
