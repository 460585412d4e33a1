/*
 * Declares the abstract binding for the reward detail single-value layout, holding its value
 * TextView and a bindable RewardDetailSingleValueItem slot. The static inflate methods build a
 * concrete subclass from layout_reward_detail_single_value_item through
 * ViewDataBinding.inflateInternal. Callers inflate first and then hand a model to setViewModel,
 * which a subclass implements to store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.RewardDetailSingleValueItem;

public abstract class RewardDetailSingleValueItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView valueText;
    @Bindable
    protected RewardDetailSingleValueItem viewModel;

    protected RewardDetailSingleValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    @NonNull
    public static RewardDetailSingleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's process-wide default binding component, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RewardDetailSingleValueItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds because this layout's binding is this class or one of its subclasses.
        return (RewardDetailSingleValueItemBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_reward_detail_single_value_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable RewardDetailSingleValueItem viewModel);
}
