/*
 * Abstract data-binding base for the layout_trip_detection_toggle layout. It holds the icon,
 * progress bar, title, drag-to-click switch, status text and view animator passed in by the
 * concrete binding, and offers static inflate methods that inflate that layout through the
 * data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.views.DragToClickSwitch;
import com.services.onlia.sense.R;

public abstract class WelveLioToggleBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final DragToClickSwitch toggleSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewAnimator viewAnimator;
    
    protected WelveLioToggleBinding(final Object o, final View view, final int n, final ImageView iconView, final ProgressBar progressBar, final TextView titleText, final DragToClickSwitch toggleSwitch, final TextView statusText, final ViewAnimator viewAnimator) {
        super(o, view, n);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
        this.viewAnimator = viewAnimator;
    }
    
    /**
     * Uses the default binding component from DataBindingUtil; the boolean is the usual
     * attach-to-parent flag for the given ViewGroup.
     */
    @NonNull
    public static WelveLioToggleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with an explicit binding component; the result is cast, so the layout must map to a
     * binding class that extends this one.
     */
    @Deprecated
    @NonNull
    public static WelveLioToggleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (WelveLioToggleBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_trip_detection_toggle, viewGroup, b, o);
    }
}
