/*
 * Holds an in-memory, ordered list of chat messages in which a trailing placeholder is always
 * replaced by whichever message is added next.
 */
package app.chat

import app.chatbot.ChatMessage

class ChatHistory {
    private val messages = mutableListOf<ChatMessage>()

    fun addMessage(message: ChatMessage) {
        removeLastIfBot()
        messages.add(message)
    }

    private fun lastIsBotMessage(): Boolean =
        messages.isNotEmpty() && messages.last() is ChatMessage.Placeholder

    private fun removeLastIfBot() {
        if (lastIsBotMessage()) {
            messages.removeLast()
        }
    }

    fun clearMessages() {
        messages.clear()
    }

    fun getMessages(): List<ChatMessage> {
        // Returns the backing list itself, so callers see later changes.
        return messages
    }

    fun removeMessageAt(index: Int): ChatMessage {
        return messages.removeAt(index)
    }

}
