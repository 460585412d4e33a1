/*
 * E-mail and password form state. The values are captured when their inputs lose focus, checked
 * for inline error texts, and, when the device is connected, sent through session.verifyCode with
 * this object as the callback. onError maps result codes to a field error, an ended session or a
 * retry dialog. It passes the code through focusedField so the matching error getter reports it
 * once.
 */
package app.presentation.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import app.glide.DialogUtils;
import app.result2.EmailValidator;
import app.media.SignUpView;
import app.time.StringUtils;
import app.viewmodel.ObservableViewModel;

import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

import connectivity.ConnectivityMonitor;
import uistate.UiStateModel;

public class SignUpFormViewModel extends ObservableViewModel implements SessionManager.Callback2,
        View.OnFocusChangeListener {

    private String email;
    private String password;

    private final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>(View.GONE);

    private final SessionManager session;
    private final SignUpView navigator;
    private final ConnectivityMonitor validator;
    private final UiStateModel signUpUseCase;

    /**
     * -1 when no server code is pending. onError stores 0, 2 or 4 here, and the getter that
     * reports the code clears it.
     */
    private int focusedField = -1;

    public SignUpFormViewModel(@NonNull SessionManager session, @NonNull SignUpView navigator,
                               @NonNull ConnectivityMonitor validator,
                               @NonNull UiStateModel signUpUseCase) {
        this.session = session;
        this.navigator = navigator;
        this.validator = validator;
        this.signUpUseCase = signUpUseCase;
    }

    public LiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    @Override
    public void onError(int type) {
        errorVisibility.postValue(View.GONE);

        // Error codes reported by SessionManager
        switch (type) {
            case 2:
                focusedField = type;
                notifyChange();
                navigator.showFieldError(R.id.input_password);
                break;

            // Codes 0 and 4 both mark the e-mail field. getEmailError later tells them apart: 0
            // gives email_already_registered and 4 gives invalid_email.
            case 0:
            case 4:
                focusedField = type;
                notifyChange();
                navigator.showFieldError(R.id.input_email);
                break;

            // Code 7 ends the session (logout, then sign-in opens) with no field error or dialog.
            case 7:
                signUpUseCase.endSession();
                break;

            default:
                navigator.showRetryDialog(new DialogUtils.DualCallback() {
                    @Override
                    public void onNegative() {}

                    @Override
                    public void onPositive() {
                        submit();
                    }
                });
        }
    }

    @Override
    public void onSuccess() {
        errorVisibility.postValue(View.GONE);
        navigator.showSuccess();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus || !(v instanceof TextInputField)) return;

        String value = ((TextInputField) v).getText();

        switch (v.getId()) {
            case R.id.input_email:
                email = value;
                notifyPropertyChanged(131);
                break;

            case R.id.input_password:
                password = value;
                notifyPropertyChanged(137);
                break;
        }
    }

    @Bindable
    @StringRes
    public int getEmailError() {
        // A pending code takes priority over local validation and is consumed here. For example,
        // after code 0 the first read returns email_already_registered and the next read checks
        // the typed address.
        switch (focusedField) {
            case 0:
                focusedField = -1;
                return R.string.email_already_registered;
            case 4:
                focusedField = -1;
                return R.string.invalid_email;
        }

        // A null value (field never left) shows no error; otherwise EmailValidator decides.
        if (email != null && !EmailValidator.isValid(email)) return R.string.invalid_email;

        return R.string.undefined;
    }

    @Bindable
    @StringRes
    public int getPasswordError() {
        // The same one-shot pattern, for code 2.
        if (focusedField == 2) {
            focusedField = -1;
            return R.string.invalid_password;
        }

        if (password != null && StringUtils.isBlank(password)) return R.string.invalid_password;

        return R.string.undefined;
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public void submit() {
        navigator.clearErrors();

        if (validator.isConnected()) {

            // Unlike in NameEditViewModel, nulls are replaced only when the device is online, so
            // an offline submit leaves untouched fields null.
            if (email == null) {
                email = "";
            }

            if (password == null) {
                password = "";
            }

            int fieldId = 0;

            // The e-mail is checked first; a bad address hides any password problem until the next
            // submit.
            if (!EmailValidator.isValid(email)) {
                fieldId = R.id.input_email;
            } else if (StringUtils.isBlank(password)) {
                fieldId = R.id.input_password;
            }

            if (fieldId != 0) {
                notifyChange();
                navigator.showFieldError(fieldId);
            } else {
                errorVisibility.postValue(View.VISIBLE);
                // VISIBLE is posted before the call so that onError or onSuccess can hide it.
                session.verifyCode(email, password, this);
            }

        } else {
            navigator.showNetworkError(new DialogUtils.DualCallback() {
                @Override
                public void onNegative() {}

                @Override
                public void onPositive() {
                    submit();
                }
            });
        }
    }

    public String getCurrentEmail() {
        return session.getUser().getEmail();
    }

    public void onBackPressed() {
        navigator.clearErrors();

        // Only the e-mail decides: it is compared with the session user's address and the password
        // is ignored, so a typed password alone never brings up the discard dialog.
        if (email == null || email.equals(session.getUser().getEmail())) {
            navigator.goBack();
        } else {
            navigator.showDiscardDialog(new DialogUtils.DualCallback() {
                @Override
                public void onNegative() {}

                @Override
                public void onPositive() {
                    navigator.goBack();
                }
            });
        }
    }

}
