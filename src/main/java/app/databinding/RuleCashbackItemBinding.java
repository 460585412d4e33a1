/*
 * Holds the title, subtitle, value and footer text views of a cashback rule item along with the
 * item they show. Subclasses implement setViewModel to push item data into those views, and the
 * inflate overloads build the binding from the rule cashback layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.RewardRuleCashbackItem;

import com.services.onlia.sense.R;

public abstract class RuleCashbackItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView footerView;
    // variables
    @Bindable
    protected RewardRuleCashbackItem viewModel;

    protected RuleCashbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , TextView valueView
        , TextView footerView
    ) {
        // The base is set up first. The four resolved text views are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable RewardRuleCashbackItem viewModel);

    @NonNull
    public static RuleCashbackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking a binding component; prefer {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static RuleCashbackItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through with the same meaning as in
        // LayoutInflater.inflate. When attachToRoot is false, root only supplies layout parameters
        // and the item is not added to it.
        return ViewDataBinding.<RuleCashbackItemBinding>inflateInternal(inflater, R.layout.layout_rule_cashback_item, root, attachToRoot, component);
   }
}
