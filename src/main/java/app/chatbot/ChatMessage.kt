/*
 * Closed set of chat message kinds whose author is fixed by the subclass. Every kind except
 * UserMessage is authored by BOT. BotLinksResponse pairs each string with an IntRange.
 */
package app.chatbot

sealed class ChatMessage(open val author: ChatAuthor) {
    class BotDialogMessage(val dialogText: String) : ChatMessage(ChatAuthor.BOT)
    object Placeholder : ChatMessage(ChatAuthor.BOT)
    class BotTextResponse(val plainTextResponse: String) : ChatMessage(ChatAuthor.BOT)
    class BotLinksResponse(
        val unformattedText: String,
        val links: List<Pair<String, IntRange>>
    ) : ChatMessage(ChatAuthor.BOT)

    class UserMessage(val plainTextQuery: String) : ChatMessage(ChatAuthor.USER)
}
