/*
 * Turns a trip into CSV text, saves a local copy and encrypts the text on a new background thread,
 * then hands a Success or Failure result to the callback on the main thread.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import android.os.Handler
import android.os.Process
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException

/**
 * A TripEncrypter that encrypts the Trip related data with the [messageEncrypter] in a
 * background thread.
 */
internal class ThreadedTripEncrypter(private val messageEncrypter: MessageEncrypter) : TripEncrypter {
    override fun encrypt(trip: Trip, callback: ResultCallback<ByteArray>) {
        val container = Container.welveLio
        val context = container.inject<Context>()
        // Bound to the main looper so the callback runs on the main thread, not on the worker.
        val handler = Handler(context.mainLooper)
        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            log.i("Parsing Trip into CSV.")
            val csvTrip = trip.toCsvString()
            // The copy is written before encryption starts, so it exists even when encryption
            // fails.
            TripManager.copyLocalTripFile(csvTrip)
            log.i("Beginning background encryption.")
            val result: Result<ByteArray>
            // Only these three exception types are turned into a Result.Failure.
            result = try {
                val data = csvTrip.toByteArray()
                val encrypted = messageEncrypter.encrypt(data)
                Result.Success(encrypted)
            } catch (e: GeneralSecurityException) {
                Result.Failure(e)
            } catch (e: UnsupportedEncodingException) {
                Result.Failure(e)
            } catch (e: IOException) {
                Result.Failure(e)
            }
            // The result is final before posting, so the main thread reads a settled value.
            handler.post {
                log.d("Completing background encryption.")
                callback.execute(result)
            }
        }.start()
    }
}
