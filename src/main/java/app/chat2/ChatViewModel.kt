/*
 * Drives a chat screen by emitting ChatMessage items through one shared flow: replayed history,
 * bot replies, placeholders, echoed user text and an error text. checkInsuranceLink stores the
 * connect flag and link status, then either replays history or starts the chatbot. askQuestion
 * saves and echoes the query, then streams replies. Both paths read linked and connectRequested,
 * so questions asked before any status arrives send false for both.
 */
package app.chat2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.usecase.AskQuestionUseCase
import app.chat.usecase.GetChatHistoryUseCase
import app.chat.usecase.LoadChatMessagesUseCase
import app.chat.usecase.LoadMessageUseCase
import app.chat.usecase.SaveMessageUseCase
import app.chatbot.ChatMessage
import app.insurance2.InsuranceConnectStatusLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ChatViewModel(
    private val initializeChatbotUseCase: LoadChatMessagesUseCase,
    private val askQuestionUseCase: AskQuestionUseCase,
    private val insuranceLinkedStatusUseCase: InsuranceConnectStatusLoader,
    private val getChatHistoryUseCase: GetChatHistoryUseCase,
    private val removeDialogMessageUseCase: LoadMessageUseCase,
    private val saveUserMessageUseCase: SaveMessageUseCase
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * values emitted while nothing collects are dropped.
     */
    private val mutableEvents = MutableSharedFlow<ChatMessage>()

    val uiEvents: SharedFlow<ChatMessage> = mutableEvents

    private var linked: Boolean = false
    private var connectRequested = false

    /**
     * Both coroutines start independently, so loadMessage is not awaited before the question is
     * sent.
     */
    fun removeDialogMessage(query: String, messageId: Int) {
        viewModelScope.launch {
            removeDialogMessageUseCase.loadMessage(messageId)
        }
        askQuestion(query)
    }

    fun checkInsuranceLink(connectRequested: Boolean) {
        viewModelScope.launch {
            this@ChatViewModel.connectRequested = connectRequested
            // Each status emission reloads history and emits again, so repeated status updates
            // re-send messages.
            insuranceLinkedStatusUseCase.observeConnectStatus(Unit)
                .collect { result ->
                    result.onSuccess { linked = it.linked }
                    // A failed status lookup counts as not linked.
                    result.onFailure { linked = false }

                    val history = getChatHistoryUseCase.loadHistory()

                    // Without a stored history the chatbot is initialized; otherwise the history is replayed
                    if (history.isEmpty()) {
                        delay(50L)
                        mutableEvents.emit(ChatMessage.Placeholder)
                        // The flags are passed as they stand when this emission is handled.
                        initializeChatbotUseCase.loadMessages(this@ChatViewModel.connectRequested, linked).collect {
                            emitMessagesWithDelay(it)
                        }
                    } else {
                        delay(50L)
                        history.forEach { mutableEvents.emit(it) }
                    }
                }

        }
    }

    fun askQuestion(query: String) {

        viewModelScope.launch {
            saveUserMessageUseCase.saveMessage(ChatMessage.UserMessage(query))
            mutableEvents.emit(ChatMessage.UserMessage(query))
            delay(200L)
            mutableEvents.emit(ChatMessage.Placeholder)
            // linked and connectRequested are read when this coroutine runs, not when askQuestion
            // is called.
            askQuestionUseCase.sendRequest(
                question = query,
                topic = linked,
                stream = connectRequested
            ).collect { result ->
                emitMessagesWithDelay(result)

            }
        }
    }


    /**
     * Each message waits 500 ms before it is emitted, so three messages take about 1.5 s; a
     * failure emits one fixed text instead.
     */
    private suspend fun emitMessagesWithDelay(result: Result<List<ChatMessage>>) {
        result.onSuccess { messages ->
            for (message in messages) {
                delay(500)
                mutableEvents.emit(message)
            }
        }
        result.onFailure {
            val errorMessage =
                "There seems to be an internet connection issue. Check your connection and try again."
            mutableEvents.emit(ChatMessage.BotTextResponse(errorMessage))
        }
    }
}
