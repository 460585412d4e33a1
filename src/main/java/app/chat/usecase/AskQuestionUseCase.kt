/*
 * Turns a question into a stream of chat results. sendRequest builds an ask route, gets a flow of
 * raw chatbot responses from the repository and wraps it in MappingFlow. Collecting MappingFlow
 * collects that upstream flow through ResponseMappingCollector. The collector converts each
 * ApiResult into a Result of domain messages, stores the messages of a successful result through
 * the repository, and forwards exactly one Result for each upstream value.
 */
package app.chat.usecase

import app.chat.ChatRepository
import app.chatbot.ChatMessage
import app.chatbot.ChatbotConnectionException
import app.route.Route
import app.result2.ApiResult
import com.cyrano.chatbot.data.dto.ChatbotResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AskQuestionUseCase(
    private val repository: ChatRepository, private val domainMapper: MessageMapper
) {

    class MappingFlow(
        private val flow: Flow<ApiResult<ChatbotResponse>>, private val useCase: AskQuestionUseCase
    ) : Flow<Result<List<ChatMessage>>> {

        private class ResponseMappingCollector(
            private val collector: FlowCollector<Result<List<ChatMessage>>>,
            private val useCase: AskQuestionUseCase
        ) : FlowCollector<ApiResult<ChatbotResponse>> {

            override suspend fun emit(value: ApiResult<ChatbotResponse>) {
                val output: Result<List<ChatMessage>> = when (value) {
                    // An empty response becomes a failure, so a successful Result reaching the
                    // collector always carries at least one message.
                    ApiResult.Empty -> {
                        Result.failure(IllegalDataStateException)
                    }
                    is ApiResult.Failure -> {
                        Result.failure(value.exception)
                    }
                    is ApiResult.Success -> {
                        useCase.domainMapper
                            .mapToMessages(value.data)
                            .let {
                                // saveMessage is called for each message before the result is
                                // emitted, so downstream collectors get messages that have already
                                // been passed to the repository. A response that maps to an empty
                                // list is reported as a connection failure and nothing is saved.
                                if (it.isNotEmpty()) {
                                    it.forEach(useCase.repository::saveMessage)
                                    Result.success(it)
                                } else {
                                    Result.failure(ChatbotConnectionException)
                                }
                            }
                    }
                }

                collector.emit(output)
            }
        }

        override suspend fun collect(collector: FlowCollector<Result<List<ChatMessage>>>) {
            // Nothing is mapped until a collector subscribes, and each call to collect starts a
            // new collection of the upstream flow.
            return flow.collect(ResponseMappingCollector(collector, useCase))
        }
    }

    suspend fun sendRequest(
        question: String, topic: Boolean, stream: Boolean
    ): Flow<Result<List<ChatMessage>>> = repository.sendTextMessage(
        route = Route.AskRoute(question, stream, topic)
    ).let {
        MappingFlow(it, this)
    }
}
