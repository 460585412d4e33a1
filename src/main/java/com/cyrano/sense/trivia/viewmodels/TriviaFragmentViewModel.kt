/*
 * Runs one trivia screen. loadTrivia sets an id, and switchMap turns it into the repository's
 * trivia stream. Each emitted resource updates a private screen state, rebuilds the sorted answer
 * list and produces view data. Answers fill four button-state slots by index. A tap asks the
 * repository to confirm the answer, marks the buttons correct or wrong, and switches to the bonus
 * or explanation state after a delay. Failures re-enable every button and show a snackbar, and
 * onCleared disposes pending confirmation subscriptions.
 */
package com.cyrano.sense.trivia.viewmodels

import android.view.View.OnClickListener
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.trivia.ButtonState
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.sense.datarepository.model.trivia.Trivia
import com.cyrano.sense.datarepository.model.trivia.TriviaAnswer
import app.glide.Resource
import app.glide.ResourceStatus
import app.glide.Timers
import connectivity.ConnectivityMonitor
import app.dashboard.DashboardRepository
import app.ui.DialogController
import io.reactivex.disposables.CompositeDisposable
import app.state2.RefreshTrigger
import app.viewmodel.SnackbarViewModel
import timber.log.Timber
import app.trivia.TriviaRepository
import trivia.TriviaViewData
import javax.inject.Inject
import uistate.UiStateModel

class TriviaFragmentViewModel @Inject constructor(
        private val triviaRepository: TriviaRepository,
        private val dashboardRepository: DashboardRepository,
        private val connectivityManager: ConnectivityMonitor,
        private val snackbarViewModel: SnackbarViewModel,
        private val expiredSessionModel: UiStateModel
) : ViewModel(), LifecycleObserver {

    val navigator by lazy { DialogController() }

    val onCloseClickListener: OnClickListener = OnClickListener { onClose() }

    /**
     * Nothing is fetched until loadTrivia sets this. Taps are ignored while it is unset.
     */
    private val triviaId = MutableLiveData<Int>()

    private val uiState = MutableLiveData(UiState.LOADING)

    private val refreshTrigger = RefreshTrigger()

    private val disposables = CompositeDisposable()

    /**
     * Null until the first resource that carries data, so taps before that do nothing. A later
     * resource without data leaves the previous list in place.
     */
    private var answers: List<Answer>? = null

    /**
     * The screen has exactly four slots. Answers past the fourth get no slot, and missing answers
     * leave their slot with an empty TriviaViewData.Answer.
     */
    private val buttonStates = List(4) { MutableLiveData(ButtonState.ENABLED) }

    val firstButtonState: LiveData<ButtonState>
        get() {
            return buttonStates[0]
        }

    val secondButtonState: LiveData<ButtonState>
        get() {
            return buttonStates[1]
        }

    val thirdButtonState: LiveData<ButtonState>
        get() {
            return buttonStates[2]
        }

    val fourthButtonState: LiveData<ButtonState>
        get() {
            return buttonStates[3]
        }

    val uiStateOrdinal: LiveData<Int>
        get() {
            // Each read builds a new mapped LiveData, so the view should observe it once rather
            // than re-reading the getter.
            return uiState.map { it.ordinal }
        }

    /**
     * When the id changes, switchMap stops forwarding the previous id's stream and observes the
     * new one.
     */
    private val trivia: LiveData<TriviaViewData> = triviaId.switchMap { fetchTrivia(it) }

    val triviaState: LiveData<TriviaViewData>
        get() {
            return trivia
        }

    private fun fetchTrivia(triviaId: Int): LiveData<TriviaViewData> {
        return triviaRepository
                .observeTrivia(triviaId, refreshTrigger).map { toViewState(it) }
    }

    private fun toViewState(resource: Resource<Trivia>): TriviaViewData {
        when (resource.status) {
            // The check avoids re-emitting LOADING when the screen is already loading.
            ResourceStatus.LOADING -> if (uiState.value != UiState.LOADING) uiState.value = UiState.LOADING
            ResourceStatus.SUCCESS -> {
                snackbarViewModel.dismiss()
                uiState.value = UiState.TRIVIA
            }
            // The state update runs before the data check below, so an error that still carries
            // cached data shows the ERROR state along with that data.
            ResourceStatus.ERROR -> {
                // Session-related errors also end the session; all errors still show the ERROR state.
                when (resource.error) {
                    is UsedByAnotherDeviceException,
                    is ExpiredSessionException,
                    is InvalidTokenException -> expiredSessionModel.endSession()
                }
                uiState.value = UiState.ERROR

                if (!connectivityManager.isConnected()) {
                    snackbarViewModel.showNoInternet()
                }
            }
        }

        // Without data the view gets default view data, and the answers field is left unchanged.
        val trivia = resource.data ?: return TriviaViewData()

        // Sorting by id fixes the slot order. For example, ids 7, 3 and 5 become positions 0, 1
        // and 2 holding ids 3, 5 and 7, so answerA shows id 3.
        answers = trivia.answers.sortedWith(AnswerIdComparator())
                .mapIndexed { index, option -> Answer(index, option.answerId, option.text, OnClickListener { onAnswerSelected(index) }) }

        return TriviaViewData(
                question = trivia.question,
                answerA = getAnswerState(0),
                answerB = getAnswerState(1),
                answerC = getAnswerState(2),
                answerD = getAnswerState(3),
                explanation = trivia.explanationMessage,
                points = trivia.points
        )
    }

    private fun onAnswerSelected(position: Int) {
        val triviaId = triviaId.value ?: return
        val answers = answers ?: return

        // A position with no answer resets the buttons and shows the error snackbar instead of
        // sending a request.
        if (position >= answers.size) {
            return updateAnswerButtons()
        }

        buttonStates.forEachIndexed { index, liveData ->
            liveData.value = if (index == position) ButtonState.PROCESSING else ButtonState.DISABLED
        }

        val disposable = triviaRepository.getAnswerConfirmation(triviaId, answers[position].answerId)
                .subscribe({ response ->
                    val correctAnswerPosition = answers.firstOrNull {
                        it.answerId == response.correctAnswerId
                    }?.position

                    if (correctAnswerPosition == null) {
                        Timber.e("Trivia error: correctAnswerId doesn't match any id in given answers.")
                        return@subscribe updateAnswerButtons()
                    }

                    // The result stays visible for a moment before the next screen state
                    if (position == correctAnswerPosition) {
                        buttonStates[position].value = ButtonState.CORRECT

                        // The result stays visible for 1500 ms before the screen moves on.
                        Timers.schedule(1500) { uiState.value = UiState.BONUS }
                    } else {
                        buttonStates[position].value = ButtonState.WRONG
                        buttonStates[correctAnswerPosition].value = ButtonState.CORRECT

                        Timers.schedule(1500) { uiState.value = UiState.EXPLANATION }
                    }

                    // Any confirmed answer, right or wrong, requests a dashboard refresh.
                    dashboardRepository.requestRefresh(true)
                }, {
                    Timber.d(it)
                    updateAnswerButtons()
                })

        disposables.add(disposable)
    }

    /**
     * Chooses the snackbar by connectivity: a generic error when online, the no-internet message
     * when offline. Then it re-enables all four buttons so the user can try again.
     */
    private fun updateAnswerButtons() {
        if (connectivityManager.isConnected()) {
            snackbarViewModel.showError()
        } else {
            snackbarViewModel.showNoInternet()
        }

        buttonStates.forEach { it.value = ButtonState.ENABLED }
    }

    private fun getAnswerState(position: Int): TriviaViewData.Answer {
        // getOrNull gives null for slots past the list, or when answers is still null, which
        // yields an empty answer.
        with (answers?.getOrNull(position)) {
            return if (this != null) {
                TriviaViewData.Answer(text, onClickListener)
            } else {
                TriviaViewData.Answer()
            }
        }
    }

    fun loadTrivia(id: Int) {
        triviaId.value = id
        // The id is set before the refresh, so the trigger's loading signal reaches the stream
        // observed for the new id.
        refresh()
    }

    private fun refresh() {
        refreshTrigger.setLoading(true)
    }

    override fun onCleared() {
        // This disposes only the confirmation subscriptions added in onAnswerSelected.
        disposables.clear()
        super.onCleared()
    }

    private fun onClose() {
        navigator.dismiss()
    }

    private data class Answer(val position: Int, val answerId: Int,
                              val text: String, val onClickListener: OnClickListener)

    private class AnswerIdComparator: Comparator<TriviaAnswer> {
        override fun compare(o1: TriviaAnswer, o2: TriviaAnswer) = compareValues(o1.answerId, o2.answerId)
    }

    /**
     * The view sees these only by ordinal through uiStateOrdinal, so reordering the entries
     * changes the numbers it receives.
     */
    private enum class UiState {
        LOADING,
        TRIVIA,
        BONUS,
        EXPLANATION,
        ERROR
    }

    private companion object

}
