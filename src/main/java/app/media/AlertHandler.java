/*
 * View contract for a one-button dialog and for retry and network-error dialogs that take positive
 * and negative callbacks.
 */
package app.media;

import androidx.annotation.NonNull;

import app.glide.DialogUtils;

public interface AlertHandler {

    void showDialog(@NonNull DialogUtils.SimpleCallback positiveCallback);

    void showRetryDialog(@NonNull DialogUtils.DualCallback callbacks);

    void showNetworkError(@NonNull DialogUtils.DualCallback callbacks);

}
