/*
 * Verification screen contract: alerts, a verified callback, a confirmation prompt and back
 * navigation.
 */
package app.media;

import androidx.annotation.NonNull;

import app.glide.DialogUtils;

public interface VerificationView extends AlertHandler {

    void onVerified();

    void askConfirmation(@NonNull DialogUtils.SimpleCallback onConfirmation);

    void goBack();

}
