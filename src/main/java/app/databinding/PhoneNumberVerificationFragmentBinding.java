package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NotClickableLayoutBinding;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.sense.verification.viewmodels.PhoneNumberVerificationFragmentViewModel;
import com.services.onlia.sense.R;

/**
 * Binding base of the phone number screen (fragment_verification_phone_number): its views, in the
 * order FragmentPhoneNumberVerificationBinding hands them over, and the bindable view model.
 */
public abstract class PhoneNumberVerificationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LightAdvanceInfoView infoView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView fieldTitle;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextInputField phoneInput;
    @NonNull
    public final NotClickableLayoutBinding progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final Button continueButton;

    @Bindable
    protected PhoneNumberVerificationFragmentViewModel mViewModel;

    protected PhoneNumberVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LightAdvanceInfoView infoView, TextView headerText, ImageView iconImage, View divider,
            TextView fieldTitle, Group contentGroup, TextInputField phoneInput,
            NotClickableLayoutBinding progressBar, ScrollView scrollView, NaviIconToolbar toolbar,
            TextView submitText, Button continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoView = infoView;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.fieldTitle = fieldTitle;
        this.contentGroup = contentGroup;
        this.phoneInput = phoneInput;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.submitText = submitText;
        this.continueButton = continueButton;
    }

    public abstract void setViewModel(@Nullable PhoneNumberVerificationFragmentViewModel viewModel);

    @Nullable
    public PhoneNumberVerificationFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PhoneNumberVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PhoneNumberVerificationFragmentBinding>inflateInternal(inflater,
                R.layout.fragment_verification_phone_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
