/*
 * Declares the binding for the reward email verification layout. Its cards, inputs, buttons, texts
 * and view animator are public fields, alongside three bindable variables: whether controls are
 * enabled, the email address and the current verification mode. Instances come from the inflate
 * overloads, which go through the data binding library for layout_reward_email_verification; a
 * subclass supplies the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.sense.presentation.customview.RewardEmailVerificationView;
import com.services.onlia.sense.R;

public abstract class RewardEmailVerificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextInputField emailInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextInputField codeInput;
    @NonNull
    public final CardView codeCard;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final CardView emailCard;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewAnimator animator;
    @NonNull
    public final TextInputField passwordInput;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected String mEmail;
    /**
     * The current verification mode, written through setViewState.
     */
    @Bindable
    protected RewardEmailVerificationView.VerifyEmailMode mViewState;

    protected RewardEmailVerificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView emailIcon, ImageView closeIcon, TextInputField emailInput,
        TextView titleText, Button sendButton, TextView statusText, TextView messageText,
        TextInputField codeInput, CardView codeCard, TextView timerText, Button resendButton,
        CardView emailCard, Button confirmButton, ConstraintLayout rootLayout,
        ViewAnimator animator, TextInputField passwordInput, CardView infoCard,
        ConstraintLayout contentLayout, TextView hintText, TextView errorText) {
        // Only stores the view references; no values are written to the views here.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailIcon = emailIcon;
        this.closeIcon = closeIcon;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.statusText = statusText;
        this.messageText = messageText;
        this.codeInput = codeInput;
        this.codeCard = codeCard;
        this.timerText = timerText;
        this.resendButton = resendButton;
        this.emailCard = emailCard;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.animator = animator;
        this.passwordInput = passwordInput;
        this.infoCard = infoCard;
        this.contentLayout = contentLayout;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setEmail(@Nullable String email);

    public abstract void setViewState(@Nullable RewardEmailVerificationView.VerifyEmailMode viewState);

    @NonNull
    public static RewardEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RewardEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding the library creates for that layout, typed as this class.
        return ViewDataBinding.<RewardEmailVerificationBinding>inflateInternal(inflater, R.layout.layout_reward_email_verification, root, attachToRoot, component);
    }
}
