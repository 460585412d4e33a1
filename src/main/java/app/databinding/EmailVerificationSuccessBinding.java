/*
 * Exposes the views of the email verification success screen and a bindable EmailVerifiedViewModel
 * that subclasses apply through setViewModel. Callers obtain an instance through inflate, which
 * resolves R.layout.fragment_success_email_verification via inflateInternal; the three-argument
 * overload just supplies the default binding component. The progress bar is held as a nested
 * NotClickableLayoutBinding rather than a plain view, so its own views are reached through that
 * object.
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

import app.databinding2.NotClickableLayoutBinding;
import app.presentation.account.EmailVerifiedViewModel;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

public abstract class EmailVerificationSuccessBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NaviIconToolbar toolbar;

    /**
     * Protected so only the binding subclass stores it; setViewModel is the public way to change
     * it.
     */
    @Bindable
    protected EmailVerifiedViewModel viewModel;

    /**
     * A child binding for an included layout; its view is reached with getRoot().
     */
    @NonNull
    public final NotClickableLayoutBinding progressBar;

    @NonNull
    public final ScrollView scrollView;

    protected EmailVerificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button button, TextView titleText, TextView subtitleText, NaviIconToolbar toolbar
            , NotClickableLayoutBinding progressBar, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable EmailVerifiedViewModel viewModel);

    @NonNull
    public static EmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_success_email_verification, root, attachToRoot, component);
    }
}
