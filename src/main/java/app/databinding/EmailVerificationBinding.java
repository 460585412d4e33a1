/*
 * Declares typed references to the email verification screen's title, email, resend text and
 * scroll view, plus a bindable `BaseVerificationViewModel`, and inflates that layout through the
 * data binding library. A concrete subclass resolves the views from the inflated tree and
 * implements `setVerificationState`. Callers inflate first, then set the model through that
 * setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.presentation.account.BaseVerificationViewModel;

import com.services.onlia.sense.R;

abstract public class EmailVerificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Bindable, so the subclass can raise a change notification for it; it stays null until
     * `setVerificationState` is called.
     */
    @Bindable
    protected BaseVerificationViewModel verificationState;

    protected EmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView titleText, TextView emailText, TextView resendText, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.emailText = emailText;
        this.resendText = resendText;
        this.scrollView = scrollView;
    }

    @NonNull
    public static EmailVerificationBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // Uses the default binding component, so this behaves like `inflateWithComponent` with the
        // app-wide adapters.
        return inflateWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmailVerificationBinding inflateWithComponent(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object component) {
        // A non-null parent supplies layout params for the root, and the root is added to that
        // parent only when `_attachToRoot` is true.
        return (EmailVerificationBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_email_verification, _root, _attachToRoot, component);
    }

    abstract public void setVerificationState(@Nullable BaseVerificationViewModel verificationState);
}
