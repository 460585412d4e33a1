/*
 * Identifies who sent a chat message: the user or the bot.
 */
package app.chatbot

enum class ChatAuthor {
    USER,
    BOT
}
