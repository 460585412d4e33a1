/*
 * Abstract binding for one monthly challenge row of the layout_rule_monthly_challenge_item layout:
 * it keeps eight views (title, value, target, remaining, status and reward texts plus two progress
 * bars) and a bindable ChallengeItem. A subclass passes the views up through the protected
 * constructor and implements setChallenge to push the item into them. Callers get an instance from
 * inflate, which inflates that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ChallengeItem;

import com.services.onlia.sense.R;

public abstract class MonthlyChallengeItemBinding extends ViewDataBinding
{

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView targetText;
    @NonNull
    public final TextView remainingText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar rewardProgressBar;
    @NonNull
    public final TextView rewardText;

    /**
     * The current item; null until a subclass's setChallenge stores one.
     */
    @Bindable
    protected ChallengeItem challenge;

    protected MonthlyChallengeItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ProgressBar progressBar, TextView valueText, TextView targetText, TextView remainingText, 
            TextView statusText, ProgressBar rewardProgressBar, TextView rewardText)
    {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.targetText = targetText;
        this.remainingText = remainingText;
        this.statusText = statusText;
        this.rewardProgressBar = rewardProgressBar;
        this.rewardText = rewardText;
    }

    /**
     * Uses the default component set on DataBindingUtil; with attachToRoot true the row is added
     * to root, otherwise root only supplies layout params.
     */
    @NonNull
    public static MonthlyChallengeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonthlyChallengeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // The cast holds only if the binding created for this layout is a subclass of this type.
        return (MonthlyChallengeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_rule_monthly_challenge_item, root, attachToRoot, component);
    }

    public abstract void setChallenge(@Nullable ChallengeItem challenge);
}
