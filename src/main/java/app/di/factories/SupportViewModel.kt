/*
 * Backs a support screen by exposing version and device identifiers and a debug toggle, and by
 * building a support email. prepareEmail gathers permission, battery, storage and overlay
 * diagnostics. It fills two string-resource templates with these values and the user's email,
 * which is read at construction. The result is published as an EmailSend, with the log URI,
 * through emailResult for observers of emailResultObserver.
 */
package app.di.factories

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.glide.StorageUtils
import app.debug.DebugPreferences
import app.permission.DataStore
import app.power.BatteryOptimizationPolicy
import app.preferences.DebugInfo
import logging.EventLogger
import settings.PreferencesStore
import app.time.getThemeColor
import user.UserRepository
import com.services.onlia.sense.R

class SupportViewModel(
    private val debugPreferences: DebugPreferences,
    userRepository: UserRepository,
    private val settingsManager: PreferencesStore,
    private val permissionChecker: DataStore,
    private val powerManagementManager: BatteryOptimizationPolicy,
    private val loggingManager: EventLogger
) : ViewModel() {

    private val emailResult = MutableLiveData<EmailSend>()
    private val emailResultLiveData = emailResult as LiveData<EmailSend>
    private val debugInfoLazy = lazy { DebugInfo() }

    /**
     * Stays empty if the user has no email. It is read once in init, so later changes are not
     * seen.
     */
    private var email: String = ""

    init {
        userRepository.user().getEmail()?.let {
            email = it
        }
    }

    val emailResultObserver get() = emailResultLiveData

    val appVersion
        get(): String {
            return "9.1.1"
        }

    val debugEnabled
        get(): Boolean {
            return debugPreferences.isDebugEnabled()
        }

    /**
     * DebugInfo is created on first access and then reused for this ViewModel's lifetime.
     * clearDebugInfo() creates it if it does not exist yet.
     */
    val debugInfo
        get(): DebugInfo {
            return debugInfoLazy.value
        }

    val deviceCode2
        get(): String {
            return "R-a36bd6579"
        }

    @SuppressLint("HardwareIds")
    fun getDeviceCode(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun appendSupportEmail(context: Context, text: String?): CharSequence? {
        // A null text becomes empty, so the result is then a space followed by the colored support
        // address. The return value is never null despite the nullable type.
        val spannable = SpannableStringBuilder(text ?: "")
        spannable.append(" ").append(
            context.getString(R.string.support_email),
            ForegroundColorSpan(context.getThemeColor(R.attr.magenta2_magenta1)),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    @SuppressLint("InlinedApi")
    fun prepareEmail(context: Context) {
        val diagnostics = permissionChecker.diagnostics.toString()
        // Holds the negation of isIgnoringBatteryOptimizations(), so "true" here means the app is
        // not ignoring optimizations.
        val ignoringBatteryOptimizations = (!powerManagementManager.isIgnoringBatteryOptimizations()).toString()
        val stayAwakeDiagnostics = permissionChecker.stayAwakeDiagnostics.toString()
        val lowMemoryManagement = "${settingsManager.getLowMemoryManagement()}"
        val overlayDiagnostics = settingsManager.getOverlayDiagnostics().toString()
        val freeSpace = Formatter.formatShortFileSize(context, StorageUtils.getAvailableBytes(context))

        // This local shadows the property, so this.email is needed for the user's address.
        // Arguments fill each template's placeholders in the order given.
        val email = context.getString(
            R.string.support_email_device_details, this.email,
            "${Build.MANUFACTURER} ${Build.MODEL}", appVersion, deviceCode2,
            getDeviceCode(context)
        ) + context.getString(
            R.string.support_email_permissions,
            diagnostics, ignoringBatteryOptimizations, stayAwakeDiagnostics, freeSpace, overlayDiagnostics, lowMemoryManagement
        )

        val to = context.getString(R.string.support_email)
        val subject = context.getString(R.string.support_email_subject)
        val body = email
        val logFile = loggingManager.logUri
        // Uses setValue, so this must run on the main thread. Each call emits a new EmailSend, and
        // the last one is redelivered to new observers.
        emailResult.value = EmailSend(to, subject, body, logFile)
    }

    fun setDebugEnabled(debugEnabled: Boolean) {
        debugPreferences.setDebugEnabled(debugEnabled)
    }

    fun clearDebugInfo() {
        this.debugInfo.clear()
    }

    data class EmailSend(val email: String, val subject: String, val body: String, val logFile: Uri?)
}
