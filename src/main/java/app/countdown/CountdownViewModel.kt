/*
 * Counts down the whole seconds left until a trivia item expires and exposes them as formatted
 * text and a visibility flag. start() cancels any running tick stream and starts an RxJava
 * interval that posts each remaining second to remainingSeconds; remainingText and visibility are
 * both mapped from it. A click posts the item's triviaId only when connected and an item is set,
 * otherwise it shows a no-internet snackbar. onCleared disposes the stream.
 */
package app.countdown

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import app.dashboard2.DashboardTrivia
import app.time.TimeFormatter
import app.viewmodel.SnackbarViewModel
import connectivity.ConnectivityMonitor
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.Seconds
import timber.log.Timber

class CountdownViewModel(
  private val dateTimeHelper: TimeFormatter,
  private val snackbarViewModel: SnackbarViewModel,
  private val connectivityManager: ConnectivityMonitor
) : ViewModel() {

  val clickSubject = LiveEvent<Int>()
  private var tickSubscription: Disposable? = null
  /**
   * The item passed to the latest start(); when it is null, a connected click does nothing.
   */
  private var duration: DashboardTrivia? = null

  val clickListener = View.OnClickListener { view -> handleClick(view) }

  private fun handleClick(it: View) = if (connectivityManager.isConnected())
    duration?.let { clickSubject.post(it.triviaId) }
  else
    snackbarViewModel.showNoInternet()

  override fun onCleared() {
    tickSubscription?.dispose()
    super.onCleared()
  }

  /**
   * Starts at 0, so visibility is GONE until start() posts a positive value.
   */
  private val remainingSeconds = MutableLiveData(0)

  fun start(duration: DashboardTrivia?) {
    this.duration = duration

    // Disposing first keeps a single stream posting, so two countdowns never interleave their
    // values.
    tickSubscription?.dispose()

    if (duration == null) {
      remainingSeconds.postValue(0)
      return
    }

    val now = dateTimeHelper.now()
    if (now.isBefore(duration.expirationDateTime)) {
      // Example: an expiration 5 seconds away gives countdown 5, so the interval emits 0 to 4 one
      // second apart. The first value arrives after one second, so the previous value stays shown
      // until then.
      val countdown = Seconds
        .secondsBetween(now, duration.expirationDateTime)
        .seconds
        .toLong()

      // Emits once per second, counting down from countdown - 1 to 0
      tickSubscription =
        Observable
          .interval(
            1,
            TimeUnit.SECONDS,
            Schedulers.computation()
          )
          .take(countdown)
          .map { countdown - it - 1 }
          .subscribeOn(Schedulers.io())
          .subscribe({ remainingSeconds.postValue(it.toInt()) }, { Timber.d(it) })
    } else {
      remainingSeconds.postValue(0)
    }
  }

  /**
   * A null value is formatted as 0 seconds.
   */
  private fun formatRemaining(it: Int?) = dateTimeHelper.formatShortDuration(it ?: 0)

  /**
   * Zero remaining hides the view, so it disappears once the countdown reaches 0.
   */
  private fun visibilityFor(seconds: Int) = if (seconds > 0) View.VISIBLE else View.GONE

  /**
   * Each read of this getter builds a new mapped LiveData, so observers should read it once.
   */
  val remainingText: LiveData<String>
    get() = remainingSeconds.map { formatRemaining(it) }

  val visibility: LiveData<Int>
    get() = remainingSeconds.map { visibilityFor(it) }
}
