/*
 * Verification view that can also trigger resending the verification e-mail.
 */
package app.media;

public interface ResendVerificationView extends VerificationView {

    void resendEmail();

}
