/*
 * Declares the backend calls that load a trivia item and confirm a selected answer, each returning
 * a single asynchronous result.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.datarepository.model.trivia.Trivia
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswerConfirmation
import io.reactivex.Single

interface TriviaBackendManager {
    fun getTrivia(triviaId: Int): Single<Trivia>
    fun getTriviaAnswerConfirmation(triviaId: Int, selectedAnswerId: Int): Single<TriviaAnswerConfirmation>
}
