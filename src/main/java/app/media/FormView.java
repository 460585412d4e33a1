/*
 * Form screen contract: alerts, a discard prompt, field errors by view id, and back navigation.
 */
package app.media;

import androidx.annotation.IdRes;

public interface FormView extends AlertHandler, PromptHandler {

    void clearErrors();

    void showFieldError(@IdRes int fieldId);

    void goBack();

}
