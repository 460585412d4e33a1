/*
 * Holds typed references to the views of the change-email layout and to the SignUpFormViewModel
 * bound to it, so callers reach the submit button, the two email inputs, the included status
 * layout and the toolbar without looking them up by id. The static inflate methods inflate
 * R.layout.fragment_change_email through ViewDataBinding.inflateInternal and cast the result to
 * this type. setViewModel is abstract, so a concrete subclass fills mViewModel, which getViewModel
 * then returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;
import app.presentation.account.SignUpFormViewModel;

public abstract class ChangeEmailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextInputField emailInput;

    @NonNull
    public final TextInputField confirmEmailInput;

    /**
     * This is itself a binding for an included layout rather than a View, so its own views are
     * reached through its fields.
     */
    @NonNull
    public final NotClickableLayoutBinding includedStatus;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected SignUpFormViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass will track, and
     * the view arguments are stored unchanged in the final fields.
     */
    protected ChangeEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton, View divider, TextInputField emailInput
            , TextInputField confirmEmailInput, NotClickableLayoutBinding includedStatus
            , ScrollView contentScroll, NaviIconToolbar toolbar, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.divider = divider;
        this.emailInput = emailInput;
        this.confirmEmailInput = confirmEmailInput;
        this.includedStatus = includedStatus;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable SignUpFormViewModel viewModel);

    @Nullable
    public SignUpFormViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component, so this overload suits callers that have
        // no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
        // supplies layout params.
        return (ChangeEmailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_email, root, attachToRoot, component);
    }
}
