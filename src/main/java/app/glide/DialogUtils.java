/*
 * Shows snackbars and alert dialogs, passes button presses to small caller-supplied callback
 * interfaces, and opens the app's store listing. Each public dialog method builds, creates and
 * shows its dialog in one chain, with lambdas handing clicks to private handlers that call the
 * matching callback method. Leaving a dialog by back press or outside touch, where that is
 * allowed, reaches no callback, since no cancel listener is set.
 */
package app.glide;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.services.onlia.sense.R;

public class DialogUtils {

    public interface SimpleCallback {

        void onConfirm();
    }

    public interface ChoiceCallback {

        void onSelect(int which);

        void onCancel();
    }

    public interface DualCallback {

        void onPositive();

        void onNegative();
    }

    /**
     * Builds but does not show the snackbar; the caller must call show() on the result. The action
     * text takes a fixed colour resource, and a null click handler is passed through as is.
     */
    public static Snackbar showSnackbar(@NonNull View root,
                                        @StringRes int text,
                                        int duration,
                                        @StringRes int actionText,
                                        @Nullable View.OnClickListener clickHandler) {
        return Snackbar.make(root, text, duration)
                .setActionTextColor(ContextCompat.getColor(root.getContext(), R.color.magenta1))
                .setAction(actionText, clickHandler);
    }

    /**
     * Cancelable is fixed to true, so the user can leave without confirming, and the callback then
     * never runs.
     */
    public static void showSimpleConfirmDialog(@NonNull Activity currentActivity,
                                               @StringRes int titleId,
                                               @StringRes int messageId,
                                               @StringRes int confirmButtonTextId,
                                               @NonNull SimpleCallback callback) {
        showConfirmDialog(currentActivity, titleId, messageId, confirmButtonTextId, true, callback);
    }

    /**
     * Only a positive button is added, so onConfirm is the single outcome the caller hears about;
     * pressing that button also closes the dialog.
     */
    public static void showConfirmDialog(@NonNull Activity currentActivity,
                                         @StringRes int titleId,
                                         @StringRes int messageId,
                                         @StringRes int confirmButtonTextId,
                                         boolean cancelable,
                                         @NonNull SimpleCallback callback) {
        new MaterialAlertDialogBuilder(currentActivity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(confirmButtonTextId,
                        (dialog, which) -> onConfirmed(callback, dialog, which))
                .setCancelable(cancelable)
                .create()
                .show();
    }

    /**
     * checked is the index pre-selected in the array resource, and -1 selects none. Tapping an
     * item reports its index and closes the dialog, while the dismiss button reports onCancel.
     */
    public static void showSingleChoiceDialog(@NonNull Activity currentActivity,
                                              @StringRes int titleId,
                                              @ArrayRes int choicesId,
                                              int checked,
                                              @StringRes int dismissButtonTextId,
                                              @NonNull ChoiceCallback callback) {
        new MaterialAlertDialogBuilder(currentActivity)
                .setTitle(titleId)
                .setSingleChoiceItems(choicesId,
                        checked,
                        (dialog, which) -> onChoiceSelected(callback, dialog, which))
                .setNegativeButton(dismissButtonTextId,
                        (dialog, which) -> onChoiceCancelled(callback, dialog, which))
                .create()
                .show();
    }

    /**
     * Exactly one of onPositive or onNegative runs per button press; a cancel by back press or
     * outside touch, allowed when cancelable is true, runs neither.
     */
    public static void showTwoButtonDialog(@NonNull Activity currentActivity,
                                           @StringRes int titleId,
                                           @StringRes int messageId,
                                           @StringRes int positiveButtonTextId,
                                           @StringRes int negativeButtonTextId,
                                           boolean cancelable,
                                           @NonNull DualCallback callback) {
        new MaterialAlertDialogBuilder(currentActivity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveButtonTextId,
                        (dialog, which) -> onPositiveClicked(callback, dialog, which))
                .setNegativeButton(negativeButtonTextId,
                        (dialog, which) -> onNegativeClicked(callback, dialog, which))
                .setCancelable(cancelable)
                .create()
                .show();
    }

    /**
     * The handlers below take the click-listener signature so they fit the lambdas; only
     * onChoiceSelected uses which or dialog.
     */
    private static void onConfirmed(SimpleCallback callback,
                                    DialogInterface dialog,
                                    int which) {
        callback.onConfirm();
    }

    private static void onChoiceSelected(ChoiceCallback callback,
                                         DialogInterface dialog,
                                         int which) {
        callback.onSelect(which);
        // Tapping a single-choice item does not close an alert dialog by itself, so the dialog is
        // dismissed after the callback has the index.
        dialog.dismiss();
    }

    private static void onChoiceCancelled(ChoiceCallback callback,
                                          DialogInterface dialog,
                                          int which) {
        callback.onCancel();
    }

    private static void onPositiveClicked(DualCallback callback,
                                          DialogInterface dialog,
                                          int which) {
        callback.onPositive();
    }

    private static void onNegativeClicked(DualCallback callback,
                                          DialogInterface dialog,
                                          int which) {
        callback.onNegative();
    }

    /**
     * Tries the store app through a market-scheme URI that carries this app's package name; if no
     * activity handles it, the same listing opens as a web page. An ActivityNotFoundException from
     * the web fallback is not caught.
     */
    public static void openAppStore(@NonNull Context context) {
        final String appPackageName = context.getPackageName();
        try {
            final Uri marketUri = Uri.parse(String.format("market://details?id=%s", appPackageName));
            context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (ActivityNotFoundException anfe) {
            final Uri webUri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", appPackageName));
            context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
        }
    }
}
