/*
 * Change-password form state. Each password is captured when its input loses focus, checked for
 * inline error texts, and submitted when the device is connected. submit shows a progress value
 * and passes this object as the callback. onSuccess or onError then hides the progress value and
 * either confirms and goes back, marks a field, or offers a retry that calls submit again.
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
import app.glide.PasswordValidator;
import app.media.DialogView;
import app.time.StringUtils;
import app.viewmodel.ObservableViewModel;

import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

import connectivity.ConnectivityMonitor;

/**
 * Change-password form; sends session.updatePassword(newPassword, currentPassword), new password
 * first.
 */
public class ChangePasswordViewModel extends ObservableViewModel implements SessionManager.Callback2,
        View.OnFocusChangeListener {

    private String currentPassword;
    private String newPassword;

    /**
     * VISIBLE while an updatePassword request is pending; both callbacks set it back to GONE.
     */
    private final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>(View.GONE);

    private final SessionManager session;
    private final DialogView navigator;
    private final ConnectivityMonitor validator;

    private int focusedField = -1;

    public ChangePasswordViewModel(@NonNull SessionManager session, @NonNull DialogView navigator,
                                   @NonNull ConnectivityMonitor validator) {
        this.session = session;
        this.navigator = navigator;
        this.validator = validator;
    }

    public LiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    @Override
    public void onError(int type) {
        errorVisibility.postValue(View.GONE);

        // Error codes reported by SessionManager
        switch (type) {
            // Code 2 stores the flag so the next getCurrentPasswordError returns invalid_password.
            // notifyChange refreshes the bindings before the field error is shown.
            case 2:
                focusedField = type;
                notifyChange();
                navigator.showFieldError(R.id.input_current_password);
                break;

            // Code 3 leaves focusedField alone, so getNewPasswordError reports only what its own
            // length check finds.
            case 3:
                notifyChange();
                navigator.showFieldError(R.id.input_new_password);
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
        // The confirmation's positive action is navigator::goBack, so the screen closes only after
        // the user acknowledges it.
        navigator.showConfirmation(navigator::goBack);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when a TextInputField loses focus; the text is captured then, not on every
        // keystroke.
        if (hasFocus || !(v instanceof TextInputField)) return;

        String value = ((TextInputField) v).getText();

        switch (v.getId()) {
            case R.id.input_current_password:
                currentPassword = value;
                notifyPropertyChanged(130);
                break;

            case R.id.input_new_password:
                newPassword = value;
                notifyPropertyChanged(136);
                break;
        }
    }

    @Bindable
    @StringRes
    public int getCurrentPasswordError() {
        // One-shot check: with focusedField at 2 this returns invalid_password and resets the flag
        // to -1, so the next read falls through to the blank check.
        if (focusedField == 2) {
            focusedField = -1;
            return R.string.invalid_password;
        }

        // A null value means the field has not been left yet, so no error is shown. An empty or
        // blank value gives invalid_password.
        if (currentPassword != null &&
                (StringUtils.isBlank(currentPassword) || focusedField == 2)) {
            return R.string.invalid_password;
        }

        return R.string.undefined;
    }

    @Bindable
    @StringRes
    public int getNewPasswordError() {
        // Same null rule as above: no error until the field has been left, then
        // password_format_error if PasswordValidator.isLongEnough rejects the value.
        if (newPassword != null && !PasswordValidator.isLongEnough(newPassword)) {
            return R.string.password_format_error;
        }

        return R.string.undefined;
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public void submit() {
        navigator.clearErrors();

        if (validator.isConnected()) {

            // Untouched fields become empty strings, so the blank check below treats them as
            // invalid instead of skipping them.
            if (currentPassword == null) {
                currentPassword = "";
            }

            if (newPassword == null) {
                newPassword = "";
            }

            int fieldId = 0;

            if (StringUtils.isBlank(currentPassword)) {
                fieldId = R.id.input_current_password;
            }

            if (fieldId != 0) {
                notifyChange();
                navigator.showFieldError(fieldId);
            } else {
                errorVisibility.postValue(View.VISIBLE);
                session.updatePassword(newPassword, currentPassword, this);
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

    public void onBackPressed() {
        navigator.clearErrors();

        // Any non-blank input asks before leaving. The dialog's positive action goes back, and its
        // negative action keeps the form open.
        if (!StringUtils.isBlank(currentPassword) || !StringUtils.isBlank(newPassword)) {
            navigator.showDiscardDialog(new DialogUtils.DualCallback() {
                @Override
                public void onNegative() {}

                @Override
                public void onPositive() {
                    navigator.goBack();
                }
            });
        } else {
            navigator.goBack();
        }
    }

}
