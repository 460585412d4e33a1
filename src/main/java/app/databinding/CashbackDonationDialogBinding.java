/*
 * Declares the typed handle for the cashback donation dialog layout. It holds one final reference
 * per view in that layout and a bindable view model slot. It also offers static factories that
 * inflate the layout and return the matching binding. Callers inflate through inflate and then
 * pass a view model to setViewModel. A concrete subclass supplies the binding logic, so this class
 * only fixes the shape the rest of the app codes against.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.viewmodels.CashbackDonationFragmentViewModel;
import com.services.onlia.sense.R;

/**
 * Abstract so a concrete subclass can implement setViewModel and the expression evaluation;
 * outside code only sees the view fields and the factory methods.
 */
public abstract class CashbackDonationDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button donateButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ViewAnimator contentAnimator;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ViewStateDisplay stateDisplay;
    @Bindable
    protected CashbackDonationFragmentViewModel viewModel;

    /**
     * Receives views already looked up from the inflated layout and stores each in a final field,
     * so a binding points at the same view instances for its whole lifetime.
     */
    protected CashbackDonationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button donateButton, Button cancelButton, ConstraintLayout rootLayout, TextView titleText,
        TextView amountText, TextView messageText, ImageView closeIcon, ImageView logoImage,
        ViewAnimator contentAnimator, ScrollView scrollContainer, ViewStateDisplay stateDisplay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donateButton = donateButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.amountText = amountText;
        this.messageText = messageText;
        this.closeIcon = closeIcon;
        this.logoImage = logoImage;
        this.contentAnimator = contentAnimator;
        this.scrollContainer = scrollContainer;
        this.stateDisplay = stateDisplay;
    }

    public abstract void setViewModel(@Nullable CashbackDonationFragmentViewModel viewModel);

    @NonNull
    public static CashbackDonationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot true the inflated view is
        // added to root at once, with false root only supplies layout parameters.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());}

    @NonNull
    @Deprecated
    public static CashbackDonationDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout and returns its binding; the cast holds only
        // while this layout's binding is a subclass of this type, so pointing it at another layout
        // id would throw ClassCastException.
        return (CashbackDonationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashback_donation_dialog, root, attachToRoot, component);
    }
}
