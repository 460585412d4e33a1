/*
 * Declares trivia access: observeTrivia yields a LiveData of Resource-wrapped Trivia reloaded
 * through a RefreshTrigger, and getAnswerConfirmation returns a one-shot Single for a chosen
 * answer.
 */
package app.trivia

import androidx.lifecycle.LiveData
import app.glide.Resource
import app.state2.RefreshTrigger
import com.cyrano.sense.datarepository.model.trivia.Trivia
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswerConfirmation
import io.reactivex.Single

interface TriviaRepository {
    fun observeTrivia(triviaId: Int, refreshTrigger: RefreshTrigger): LiveData<Resource<Trivia>>
    fun getAnswerConfirmation(triviaId: Int, answerId: Int): Single<TriviaAnswerConfirmation>
}
