/*
 * Navigation targets after verification: home, login or onboarding.
 */
package app.media;

public interface SuccessView {

    void openHome();

    void openLogin();

    void openOnboarding();

}
