/*
 * Edit-name form state. First and last name are captured when their inputs lose focus and checked
 * with NameValidator for inline errors. On submit they are set on a new User built from the
 * session user and sent with updateUser. Success invalidates userCache and goes back. Errors end
 * the session, show a one-button dialog, or offer a retry that calls submit again.
 */
package app.presentation.account;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import app.dashboard.DashboardRepository;
import app.glide.DialogUtils;
import app.glide.NameValidator;
import app.media.FormView;
import app.time.StringUtils;
import app.viewmodel.ObservableViewModel;

import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.androidcore.model.User;
import com.services.onlia.sense.R;

import connectivity.ConnectivityMonitor;
import uistate.UiStateModel;

public class NameEditViewModel extends ObservableViewModel implements SessionManager.Callback2,
        View.OnFocusChangeListener {

    private String firstName;
    private String lastName;

    /**
     * VISIBLE only while updateUser is pending; both callbacks set it back to GONE.
     */
    private final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>(View.GONE);

    private final DashboardRepository userCache;
    private final SessionManager session;
    private final FormView navigator;
    private final ConnectivityMonitor validator;
    private final UiStateModel submitter;

    public NameEditViewModel(@NonNull SessionManager session, @NonNull FormView navigator,
                             @NonNull ConnectivityMonitor validator, @NonNull DashboardRepository userCache,
                             @NonNull UiStateModel submitter) {
        this.session = session;
        this.navigator = navigator;
        this.validator = validator;
        this.userCache = userCache;
        this.submitter = submitter;
    }

    public LiveData<Integer> getErrorVisibility() {
        return errorVisibility;
    }

    @Override
    public void onError(int type) {
        errorVisibility.postValue(View.GONE);

        // Error codes reported by SessionManager
        switch (type) {
            // Code 7 ends the session (logout, then sign-in opens) with no error dialog.
            case 7:
                submitter.endSession();
                break;

            // Code 13 shows a plain dialog whose only callback does nothing, so the form stays
            // open.
            case 13:
                navigator.showDialog(NameEditViewModel::noOp);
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
        // userCache is invalidated before leaving, once the session has accepted the new names.
        userCache.invalidate();
        errorVisibility.postValue(View.GONE);
        navigator.goBack();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss on a TextInputField counts; other views and focus gain are ignored.
        if (hasFocus || !(v instanceof TextInputField)) return;

        String value = ((TextInputField) v).getText();

        switch (v.getId()) {
            case R.id.input_first_name:
                firstName = value;
                notifyPropertyChanged(132);
                break;

            case R.id.input_last_name:
                lastName = value;
                notifyPropertyChanged(134);
                break;
        }
    }

    @Bindable
    @StringRes
    public int getFirstNameError() {
        // A null value means the field was never left, so no error is shown yet.
        if (firstName != null && !NameValidator.isValidName(firstName)) return R.string.empty_first_name;
        return R.string.undefined;
    }

    @Bindable
    @StringRes
    public int getLastNameError() {
        if (lastName != null && !NameValidator.isValidName(lastName)) return R.string.empty_last_name;
        return R.string.undefined;
    }

    public void onBackPressed() {
        onBackClicked();
    }

    public void submit() {
        navigator.clearErrors();

        // Nulls are replaced before the connectivity check, so even an offline submit leaves both
        // fields non-null. For example, an untouched form then compares an empty string with the
        // stored names in onBackClicked, and asks before leaving.
        if (firstName == null) {
            firstName = "";
        }

        if (lastName == null) {
            lastName = "";
        }

        if (validator.isConnected()) {
            int fieldId = 0;

            // The first name is checked first: with both names blank, only input_first_name is
            // reported.
            if (StringUtils.isBlank(firstName) || !NameValidator.isValidName(firstName)) {
                fieldId = R.id.input_first_name;
            } else if (StringUtils.isBlank(lastName) || !NameValidator.isValidName(lastName)) {
                fieldId = R.id.input_last_name;
            }

            if (fieldId != 0) {
                notifyChange();
                navigator.showFieldError(fieldId);
            } else {
                errorVisibility.postValue(View.VISIBLE);

                // The names are set on a new User instance built from session.getUser(), not on
                // the object the session returns.
                User userToUpdate = new User(session.getUser());
                userToUpdate.setFirstName(firstName);
                userToUpdate.setLastName(lastName);

                session.updateUser(userToUpdate, this);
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

    public void onBackClicked() {
        navigator.clearErrors();

        // A null field counts as unchanged, so untouched fields never block leaving. For example,
        // firstName "Ann" equal to the stored first name with lastName null goes straight back.
        if ((firstName == null || firstName.equals(session.getUser().getFirstName())) &&
                (lastName == null || lastName.equals(session.getUser().getLastName()))) {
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

    /**
     * Returns the session user's full name, not only the first name.
     */
    public String getCurrentFirstName() {
        return session.getUser().getFullName();
    }

    private static void noOp() {}

}
