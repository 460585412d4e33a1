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
import app.presentation.account.ChangePasswordViewModel;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

/**
 * Abstract binding for R.layout.fragment_change_password, exposing its views and the
 * ChangePasswordViewModel; FragmentChangePasswordBinding implements setViewModel.
 */
public abstract class AbstractChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View clearFocusView;

    @NonNull
    public final TextInputField currentPasswordField;

    @NonNull
    public final TextInputField newPasswordField;

    /**
     * The included progress layout, shown while a request runs.
     */
    @NonNull
    public final NotClickableLayoutBinding progressBarBinding;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @Bindable
    protected ChangePasswordViewModel mViewModel;

    protected AbstractChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton, View clearFocusView, TextInputField currentPasswordField
            , TextInputField newPasswordField, NotClickableLayoutBinding progressBarBinding
            , ScrollView scrollView, NaviIconToolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.clearFocusView = clearFocusView;
        this.currentPasswordField = currentPasswordField;
        this.newPasswordField = newPasswordField;
        this.progressBarBinding = progressBarBinding;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AbstractChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AbstractChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AbstractChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }
}
