package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

/**
 * Base binding for one driving factor tab: the icon and score, the ring showing the tab's progress
 * and the icon container that takes the clicks. FactorScoreBinding is the generated subclass.
 */
public abstract class DrivingFactorsTabBinding extends ViewDataBinding
{

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView score;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progress;

    protected DrivingFactorsTabBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, ImageView icon, TextView score, FrameLayout container, ProgressBar progress)
    {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.score = score;
        this.container = container;
        this.progress = progress;
    }

    @NonNull
    public static DrivingFactorsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrivingFactorsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (DrivingFactorsTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_driving_factors_tab, root, attachToRoot, component);
    }
}
