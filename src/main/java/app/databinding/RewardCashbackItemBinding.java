/*
 * Abstract binding for one insurance cashback reward row of
 * layout_reward_detail_insurance_cashback_item: it keeps the amount, date, detail and action texts
 * with their icons, a status icon, and a bindable RewardDetailInsuranceCashbackItem. A subclass
 * passes the views up through the protected constructor and implements setReward to fill them from
 * the item. inflate builds the layout and casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailInsuranceCashbackItem;

import com.services.onlia.sense.R;

public abstract class RewardCashbackItemBinding extends ViewDataBinding
{

    @NonNull
    public final TextView amountTitle;
    @NonNull
    public final ImageView amountIcon;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView detailIcon;
    @NonNull
    public final TextView detailTitle;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView actionText;

    /**
     * Null until a subclass's setReward stores an item.
     */
    @Bindable
    protected RewardDetailInsuranceCashbackItem reward;

    protected RewardCashbackItemBinding(Object bindingComponent, View view, int localFieldCount, TextView amountTitle, ImageView amountIcon, ImageView statusIcon, TextView dateText, ImageView detailIcon, 
            TextView detailTitle, ImageView actionIcon, TextView actionText)
    {
        super(bindingComponent, view, localFieldCount);
        this.amountTitle = amountTitle;
        this.amountIcon = amountIcon;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.detailIcon = detailIcon;
        this.detailTitle = detailTitle;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
    }

    @NonNull
    public static RewardCashbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardCashbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // The cast holds only if the binding created for this layout extends this type.
        return (RewardCashbackItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_detail_insurance_cashback_item, root, attachToRoot, component);
    }

    public abstract void setReward(@Nullable RewardDetailInsuranceCashbackItem reward);
}
