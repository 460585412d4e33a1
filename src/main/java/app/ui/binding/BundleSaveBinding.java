/*
 * Abstract data-binding holder for the fragment_insurance_connect layout, exposing sixteen views:
 * a bundle-and-save custom view, a close button, header and footer text, two text input fields, a
 * save button, two cards, two view animators, two labels, a recycler list and two step indicators.
 * The constructor only stores the references that a concrete binding passes in, and no variables
 * or binding logic live here. Callers get an instance through inflate, which goes through the data
 * binding library so that the concrete class matching the layout is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.androidcore.customview.TwoStepIndicatorView;
import com.cyrano.insurance.view.customview.BundleAndSaveView;
import com.services.onlia.sense.R;


public abstract class BundleSaveBinding extends ViewDataBinding {

    @NonNull
    public final BundleAndSaveView bundleAndSaveView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextInputField firstInput;
    @NonNull
    public final TextInputField secondInput;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final ViewAnimator firstAnimator;
    @NonNull
    public final ViewAnimator secondAnimator;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TwoStepIndicatorView firstStep;
    @NonNull
    public final TwoStepIndicatorView secondStep;

    /**
     * Arguments arrive in the order the fields are declared. Swapping two of the same type (the
     * two inputs, cards, animators, labels or step views) would compile but put each reference in
     * the wrong field.
     */
    protected BundleSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BundleAndSaveView bundleAndSaveView,
            ImageButton closeButton,
            TextView headerText,
            TextInputField firstInput,
            TextInputField secondInput,
            TextView footerText,
            Button saveButton,
            CardView firstCard,
            CardView secondCard,
            ViewAnimator firstAnimator,
            ViewAnimator secondAnimator,
            TextView firstLabel,
            TextView secondLabel,
            RecyclerView itemList,
            TwoStepIndicatorView firstStep,
            TwoStepIndicatorView secondStep
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bundleAndSaveView = bundleAndSaveView;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.footerText = footerText;
        this.saveButton = saveButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.itemList = itemList;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
    }

    @NonNull
    public static BundleSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BundleSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent, so no container layout params are applied and
        // the returned root is detached. The cast requires the layout's binding class to extend
        // this one.
        return (BundleSaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_insurance_connect, null, false, component);
    }
}
