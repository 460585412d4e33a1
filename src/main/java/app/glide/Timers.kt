/*
 * Runs an action on the main thread after a delay given in milliseconds, using an RxJava timer on
 * the computation scheduler. Disposing the returned Disposable before the timer fires cancels the
 * action.
 */
package app.glide

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class Timers {

    companion object Delays {

        fun schedule(time:Long, action:()->Unit):Disposable  {
            return Single
                .timer(time, TimeUnit.MILLISECONDS,Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    action()
                },
                {
                    // Errors, including any thrown by the action, are only logged at debug level.
                    Timber.d(it)
                })
        }
    }
}
