package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rewards.RewardStatusViewModel;
import com.services.onlia.sense.R;

/**
 * Base binding for layout_wallet_item, a reward card in the wallet (image, status, description,
 * value and a redeem button); LayoutWalletItemBinding is the concrete class.
 */
public abstract class BaseActionCardBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierButtonTop;
    @NonNull
    public final Button redeemButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView descriptionView;

    @Bindable
    protected RewardStatusViewModel itemViewModel;

    protected BaseActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierButtonTop, Button redeemButton, ImageView iconView, CardView cardView,
        TextView statusView, TextView footerView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierButtonTop = barrierButtonTop;
        this.redeemButton = redeemButton;
        this.iconView = iconView;
        this.cardView = cardView;
        this.statusView = statusView;
        this.footerView = footerView;
        this.descriptionView = descriptionView;
    }

    public abstract void setItemViewModel(@Nullable RewardStatusViewModel itemViewModel);

    @Nullable
    public RewardStatusViewModel getItemViewModel() {
        return itemViewModel;
    }

    @NonNull
    public static BaseActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseActionCardBinding>inflateInternal(inflater, R.layout.layout_wallet_item, root, attachToRoot, component);
    }

    public static BaseActionCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseActionCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (BaseActionCardBinding) bind(component, view, R.layout.layout_wallet_item);
    }
}
