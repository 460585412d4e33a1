/*
 * Form view that can also show a confirmation dialog with one callback.
 */
package app.media;

import androidx.annotation.NonNull;

import app.glide.DialogUtils;

public interface DialogView extends FormView {

    void showConfirmation(@NonNull DialogUtils.SimpleCallback positiveCallback);

}
