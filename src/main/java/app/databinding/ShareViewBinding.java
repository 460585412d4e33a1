package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

/**
 * Base binding for the badge share card (layout_share_badge): the badge icon on its background, the
 * badge name and text, and the invitation with the store badges. It has no variables.
 */
public abstract class ShareViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appStoreBadge;
    @NonNull
    public final TextView badgeName;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView googlePlayBadge;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView iconBackground;
    @NonNull
    public final TextView joinUs;

    protected ShareViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView appStoreBadge, TextView badgeName, TextView badgeText, ImageView googlePlayBadge,
            ImageView icon, ImageView iconBackground, TextView joinUs) {
        super(bindingComponent, root, localFieldCount);
        this.appStoreBadge = appStoreBadge;
        this.badgeName = badgeName;
        this.badgeText = badgeText;
        this.googlePlayBadge = googlePlayBadge;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.joinUs = joinUs;
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast holds only while layout_share_badge produces this binding type.
        return (ShareViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_badge, null, false, component);
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_badge, root, attachToRoot, component);
    }
}
