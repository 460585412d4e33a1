/*
 * Sends a fixed load event to the repository and turns each ApiResult from its flow into a Kotlin
 * Result. A success is mapped to messages, and each message is saved before the list is emitted.
 * Empty payloads, empty mappings and failures all become Result.failure.
 */
package app.chat.usecase

import app.chat.ChatRepository
import app.chatbot.ChatMessage
import app.chatbot.ChatbotConnectionException
import app.route.Route.LoadRequest
import app.result2.ApiResult
import com.cyrano.chatbot.data.dto.ChatbotResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class LoadChatMessagesUseCase (
    private val repository: ChatRepository,
    private val domainMapper: MessageMapper
    ) {
    /**
     * chat is passed as the sticky flag and isInitial as the replayable flag of the request. The
     * event name is the same on every call.
     */
    suspend fun loadMessages(chat: Boolean, isInitial: Boolean) : Flow<Result<List<ChatMessage>>> {
        val triggerEvent = "onLoad_Sense"
        val request = LoadRequest(
            eventName = triggerEvent,
            sticky = chat,
            replayable = isInitial
        )
        // transform emits exactly one Result for each upstream ApiResult, so collectors receive as
        // many items as the repository flow produces.
        return repository.sendActionMessage(request).transform { result ->
            when (result) {
                is ApiResult.Success -> {
                    val messages = domainMapper.mapToMessages(result.data as ChatbotResponse)
                    // A success that maps to zero messages is reported as
                    // ChatbotConnectionException, and nothing is saved.
                    if (messages.isNotEmpty()) {
                        // Persist every received message before handing the list on
                        messages.forEach { eachMessage ->
                            repository.saveMessage(eachMessage)
                        }
                        emit(Result.success(messages))
                    } else {
                        emit(Result.failure(ChatbotConnectionException))
                    }
                }
                is ApiResult.Empty -> {
                    // Empty is treated as an error, not as an empty list.
                    emit(Result.failure(IllegalDataStateException))
                }
                is ApiResult.Failure -> {
                    emit(Result.failure(result.exception))
                }
            }
        }
    }
}
