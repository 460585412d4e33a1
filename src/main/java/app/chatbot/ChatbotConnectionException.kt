/*
 * One shared exception instance with a fixed message, so every throw reuses the same object.
 */
package app.chatbot

internal object ChatbotConnectionException : Exception("There was an error connecting to chatbot")
