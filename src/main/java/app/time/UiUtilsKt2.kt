/*
 * Extension helpers for Android UI code: they resolve theme colors, show snackbars and Material
 * dialogs, launch store, share and file-view intents, turn a Play Services Task into a coroutine
 * Deferred, expose a SharedFlow as LiveData and read required Fragment arguments. The functions
 * share no state and each one wraps a platform or library call. The dialog helpers and argument
 * getters call requireContext or requireArguments, so the Fragment must be attached and must have
 * arguments.
 */
package app.time

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.constants.LayoutIds
import app.snackbar.SnackbarMessage2
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.SharedFlow
import java.io.File
import java.io.FileOutputStream

@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true for resolveRefs follows attribute references, so data holds the final color
    // value rather than a reference to another resource.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * The action listener is wrapped in an OnClickListener only when it is non-null, so a builder
 * without an action passes null to setAction. The action text color comes from the color resource
 * LayoutIds.LAYOUT_LIST.
 */
fun View.showSnackbar(builder: SnackbarMessage2): Snackbar =
    Snackbar.make(this, builder.snackTextId, builder.duration)
        .setActionTextColor(ContextCompat.getColor(context, LayoutIds.LAYOUT_LIST))
        .setAction(
            builder.actionTextId,
            builder.actionListener?.let { action ->
                View.OnClickListener { action() }
            }
        )

/**
 * Each button runs its callback first and then dismisses the dialog. The negative callback is
 * optional, so a null value only closes the dialog.
 */
fun Fragment.showAlertDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    positiveBtnAction: () -> Unit,
    negativeBtnAction: (() -> Unit)? = null
) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(positiveRes) { dialog, _ ->
            positiveBtnAction()
            dialog.dismiss()
        }
        .setNegativeButton(negativeRes) { dialog, _ ->
            negativeBtnAction?.invoke()
            dialog.dismiss()
        }.show()
}

/**
 * The Triple holds the title resource, the option strings and the callback. A checked index of -1
 * preselects nothing. A tap passes the chosen string, not its index, to the callback and then
 * closes the dialog.
 */
fun Fragment.showSingleChoiceDialog(dropdownData: Triple<Int, Array<String>, (String) -> Unit>) {
    val (title, options, clickListener) = dropdownData
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setSingleChoiceItems(options, -1) { dialog: DialogInterface, selected: Int ->
            clickListener(options[selected])
            dialog.cancel()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        .create()
        .show()
}
/***
 * @param dialogBuilderData : Triple containing dialog title, and array choice list, clickResultCallback
 * @param checkedItemInt : optional Int for item to be checked
 */
fun Fragment.showArrayChoiceDialog(
    dialogBuilderData: Triple<Int, Int, (String) -> Unit>,
    checkedItemInt: Int = -1,
) {
    val (title, arrayRes, clickResultCallback) = dialogBuilderData
    // The options are loaded from the string-array resource named in the Triple. checkedItemInt
    // selects the item that starts out marked, and the default -1 marks none.
    val array = resources.getStringArray(arrayRes)

    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setSingleChoiceItems(array, checkedItemInt) { dialog, selected: Int ->
            clickResultCallback(array[selected])
            dialog.cancel()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        .create()
        .show()
}

/**
 * This tries the market: scheme first. If no activity can handle it, ActivityNotFoundException
 * falls back to the web listing. That second startActivity has no guard, so an error there reaches
 * the caller.
 */
fun Context.openAppStoreListing() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
        )
    }
}

fun Context.shareText(shareText: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareText)
        type = "text/plain"
    }
    // A null chooser title shows the system share sheet without a custom heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

// region Task
fun <T> Task<T>.asDeferredAsync(): Deferred<T> {
    // A task that has already finished is converted at once, with no listener. An exception wins
    // first, then cancellation, then the result. For example, a completed task with no exception
    // that is not canceled yields a Deferred already completed with getResult().
    if (isComplete) {
        val e = exception
        return if (e == null) {
            val result = if (isCanceled) {
                CompletableDeferred<T>().apply { cancel() }
            } else {
                CompletableDeferred<T>().apply { complete(getResult()) }
            }
            result
        } else {
            val deferred = CompletableDeferred<T>()
            deferred.completeExceptionally(e)
            deferred
        }
    }
    val deferred = CompletableDeferred<T>()
    // A pending task completes the Deferred later from its completion listener, using the same
    // exception, cancel and result order.
    addOnCompleteListener { task ->
        val e = task.exception
        if (e == null) {
            if (isCanceled) {
                deferred.cancel()
            } else {
                deferred.complete(task.result)
            }
        } else {
            deferred.completeExceptionally(e)
        }
    }
    return deferred
}
// endregion

fun <T> SharedFlow<T>.observeFlow(owner: LifecycleOwner, observer: Observer<T>) {
    // Each call builds a new LiveData that collects the flow for as long as the owner's lifecycle
    // keeps the observer active.
    asLiveData().observe(owner, observer)
}

/**
 * The receiver is returned so that calls can be chained. Setting value this way must happen on the
 * main thread.
 */
fun <T> MutableLiveData<T>.setLiveDataValue(value: T): MutableLiveData<T> =
    apply { this.value = value }

fun Context.saveAndOpenFile(
    fileBytes: ByteArray,
    prefix: String = "Examplico_Policy_",
    fileType: String = ".pdf",
    mimetype: String = "application/pdf",
    onNoAppsFound: () -> Unit,
) {
    try {
        // The app-specific external directory can be null when shared storage is unavailable. In
        // that case nothing is written and onNoAppsFound is not called.
        val outputPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        outputPath?.let { path ->
            val outputFile = File.createTempFile(prefix, fileType, path)

            // Write the bytes to the output file and
            // close the FileOutputStream
            val outputStream = FileOutputStream(outputFile)
            outputStream.write(fileBytes)
            outputStream.close()

            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val docUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                outputFile
            )

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(docUri, mimetype)
            // Granting read permission lets the receiving app open the content URI without storage
            // access.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            val chooserList = packageManager.queryIntentActivities(intent, 0)
            // When no installed activity can view this mime type, the callback runs and the
            // temporary file stays on disk.
            if (chooserList.isEmpty()) {
                onNoAppsFound()
            } else {
                val chooserIntent = Intent.createChooser(intent, "Open File")
                startActivity(chooserIntent)
                // deleteOnExit removes the file only when the process ends normally, so the viewer
                // can still read it while it is open.
                outputFile.deleteOnExit()
            }
        }
    } catch (e: Exception) {
        throw e
    }
}

fun Fragment.getParcelableArgument(argKey: String): Parcelable? {
    requireArguments().apply {
        // The containsKey check tells a missing key apart from a stored null. A key present with a
        // null value still returns null.
        if (containsKey(argKey)) {
            return getParcelable<Parcelable>(argKey)
        } else throw IllegalStateException("Fragment " + this@getParcelableArgument + " does not contain " + argKey + " argument.")
    }
}

fun Fragment.getIntArgument(key: String): Int {
    requireArguments().apply {
        // Without this check getInt would silently return 0 for a missing key.
        if (containsKey(key)) {
            return getInt(key)
        } else throw IllegalStateException("Fragment " + this@getIntArgument + " does not contain " + key + " argument.")
    }
}

fun Fragment.getBooleanArgument(key: String): Boolean {
    requireArguments().apply {
        // Without this check getBoolean would silently return false for a missing key.
        if (containsKey(key)) {
            return getBoolean(key)
        } else throw IllegalStateException("Fragment " + this@getBooleanArgument + " does not contain " + key + " argument.")
    }
}
