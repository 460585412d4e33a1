/*
 * Abstract holder for a community stats row inflated from layout_monthly_stats_community_item,
 * exposing its icon, title and value views for callers to fill directly, since it declares no
 * bindable variable. Both inflate overloads end in inflateInternal, the short one supplying the
 * default component.
 */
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

public abstract class MonthlyStatsCommunityItemBinding extends ViewDataBinding
{

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    /**
     * Subclasses pass the three views found in the layout; the fields are final, so they are fixed
     * for the binding's lifetime.
     */
    protected MonthlyStatsCommunityItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, TextView title, TextView value)
    {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static MonthlyStatsCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonthlyStatsCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (MonthlyStatsCommunityItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_monthly_stats_community_item, root, attachToRoot, component);
    }
}
