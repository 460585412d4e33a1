/*
 * Backs trivia with TriviaBackendManager. observeTrivia makes one MutableLiveData per call and
 * switchMaps the trigger's loading LiveData onto it. Every trigger emission therefore posts
 * loading and starts a fetch that later posts success or error into that same LiveData.
 */
package app.trivia

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.glide.Resource
import app.state2.RefreshTrigger
import com.cyrano.sense.datarepository.model.trivia.Trivia
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswerConfirmation
import com.cyrano.sense.datarepository.remote.manager.TriviaBackendManager
import io.reactivex.Single
import timber.log.Timber

class TriviaRepositoryImpl(private val backendManager: TriviaBackendManager) : TriviaRepository {

    /**
     * Loading and error keep the last known data from resource.value, which may not yet reflect
     * values still queued by postValue; the trigger value is not read.
     */
    private fun loadTriviaOnRefresh(resource: MutableLiveData<Resource<Trivia>>, triviaId: Int, ignored: Boolean?): LiveData<Resource<Trivia>> {
        resource.postValue(Resource.factory.loading(resource.value?.data))
        backendManager.getTrivia(triviaId)
                .subscribe({
                    resource.postValue(Resource.factory.success(it))
                }, {
                    Timber.w(it)
                    resource.postValue(Resource.factory.error(it, resource.getValue()?.data))
                })

        return resource
    }

    @SuppressLint("RxLeakedSubscription")
    override fun observeTrivia(triviaId: Int, refreshTrigger: RefreshTrigger): LiveData<Resource<Trivia>> {
        val resource = MutableLiveData<Resource<Trivia>>()

        return refreshTrigger.loading.switchMap { ignored ->
            loadTriviaOnRefresh(resource, triviaId, ignored)
        }
    }

    /**
     * Passed straight through to the backend manager; nothing is cached.
     */
    override fun getAnswerConfirmation(triviaId: Int, answerId: Int): Single<TriviaAnswerConfirmation> =
            backendManager.getTriviaAnswerConfirmation(triviaId, answerId)
}
