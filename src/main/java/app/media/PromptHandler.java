/*
 * Contract for a discard dialog with positive and negative callbacks.
 */
package app.media;

import androidx.annotation.NonNull;

import app.glide.DialogUtils;

public interface PromptHandler {

    void showDiscardDialog(@NonNull DialogUtils.DualCallback callbacks);

}
