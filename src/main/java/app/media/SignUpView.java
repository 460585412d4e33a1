/*
 * Form view that adds a success screen shown after sign-up.
 */
package app.media;

public interface SignUpView extends FormView {

    void showSuccess();

}
