/*
 * Fetches a driving trivia question and posts an answer to it through the backend API, turning
 * each response into a domain model. Both methods run the same chain. They get a bearer token from
 * the helper and call the API with it on the IO scheduler. A response whose status is OK is mapped
 * to the model, and any other response throws a trivia-specific exception carrying the server's
 * error message. The stream then passes through the backend error transformer, and its result is
 * delivered on the Android main thread.
 */
package com.cyrano.sense.datarepository.remote.manager

import app.network.api.SenseApiService
import com.cyrano.sense.data.model.network.exceptions.trivia.GetTriviaException
import com.cyrano.sense.data.model.network.exceptions.trivia.PostTriviaAnswerException
import com.cyrano.sense.datarepository.model.trivia.Trivia
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswer
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswerConfirmation
import app.state2.BackendErrorTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TriviaBackendManagerImpl(
    private val authorizationTokenHelper: AuthorizationTokenHelper,
    private val triviaApi: SenseApiService,
    private val backendErrorTransformer: BackendErrorTransformer
) : TriviaBackendManager {

    override fun getTrivia(triviaId: Int): Single<Trivia> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { bearerToken ->
                triviaApi.getDrivingTrivia(bearerToken, triviaId)
                    .subscribeOn(Schedulers.io())
            }
            .map {
                // A response whose status is not OK becomes an error emission carrying its
                // errorMessage, and because the throw happens before compose, the backend error
                // transformer handles it too.
                if (it.isStatusOk) {
                    Trivia(
                        it.question,
                        it.answers.map { triviaAnswer -> TriviaAnswer(triviaAnswer.id, triviaAnswer.text) },
                        it.explanationMessage,
                        it.points
                    )
                } else throw GetTriviaException(it.errorMessage)
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTriviaAnswerConfirmation(triviaId: Int, answerId: Int): Single<TriviaAnswerConfirmation> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { bearerToken ->
                triviaApi.answerTrivia(
                    bearer = bearerToken,
                    triviaId = triviaId,
                    answerId = answerId
                )
                    .subscribeOn(Schedulers.io())
            }
            .map {
                if (it.isStatusOk) {
                    // Only the correctness flag and the id of the correct answer are kept from the
                    // response.
                    TriviaAnswerConfirmation(it.isCorrectAnswer, it.correctAnswerId)
                } else throw PostTriviaAnswerException(it.errorMessage)
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
