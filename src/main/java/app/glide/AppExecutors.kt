package app.glide

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's shared executors: diskIO runs database work one task at a time on a background
 * thread, background runs other work off the main thread on a small pool, mainThread posts tasks
 * to the Android main looper.
 */
@Singleton
open class AppExecutors(
    private val diskIOExecutor: Executor,
    private val mainThreadExecutor: Executor,
    private val backgroundExecutor: Executor
) {

    @Inject
    constructor() : this(Executors.newSingleThreadExecutor(), MainThreadExecutor(), Executors.newFixedThreadPool(3))

    fun diskIO(): Executor = diskIOExecutor

    fun mainThread(): Executor = mainThreadExecutor

    fun background(): Executor = backgroundExecutor

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
