/*
 * Abstract data-binding base for the verification code screen. It exposes the toolbar, message,
 * four code inputs, error, timer and resend texts, submit button, background view, scroll view and
 * a nested status binding, plus two bindable variables, state and viewModel. A concrete subclass
 * supplies the setters and the binding logic; callers obtain an instance through inflate, which
 * inflates fragment_verification_code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.verification.viewmodels.CodeVerificationFragmentViewModel;
import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;
import app.verification.factory.PhoneVerificationViewModel;

public abstract class VerificationCodeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText codeInput1;
    @NonNull
    public final EditText codeInput2;
    @NonNull
    public final EditText codeInput3;
    @NonNull
    public final EditText codeInput4;
    @NonNull
    public final TextView resendText;
    /**
     * Typed as NotClickableLayoutBinding rather than a View, so the included layout's views are
     * reached through that object.
     */
    @NonNull
    public final NotClickableLayoutBinding statusView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final TextView timerText;
    @Bindable
    protected PhoneVerificationViewModel state;
    @Bindable
    protected CodeVerificationFragmentViewModel viewModel;

    /**
     * Argument order must match the order in which the subclass passes the views it found in the
     * layout; each is stored once in a final field.
     */
    protected VerificationCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , View backgroundView
        , TextView messageText
        , EditText codeInput1
        , EditText codeInput2
        , EditText codeInput3
        , EditText codeInput4
        , TextView resendText
        , NotClickableLayoutBinding statusView
        , ScrollView scrollView
        , TextView errorText
        , NaviIconToolbar toolbar
        , TextView timerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.backgroundView = backgroundView;
        this.messageText = messageText;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.resendText = resendText;
        this.statusView = statusView;
        this.scrollView = scrollView;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.timerText = timerText;


    }
    public abstract void setState(@Nullable PhoneVerificationViewModel state);



    public abstract void setViewModel(@Nullable CodeVerificationFragmentViewModel viewModel);



    @NonNull
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VerificationCodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on fragment_verification_code being bound to a subclass of this type;
        // any other binding class fails here with a ClassCastException.
        return (VerificationCodeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, bindingComponent);
    }
}
