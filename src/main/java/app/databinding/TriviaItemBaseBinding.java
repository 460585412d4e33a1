package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

/**
 * Base binding for layout_dashboard_trivia, the dashboard's trivia card; TriviaItemBinding is its
 * implementation. The time view shows the time left to answer.
 */
public abstract class TriviaItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout triviaItemRoot;

    @NonNull
    public final ImageView stopwatchIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView remainingTime;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView triviaIcon;

    protected TriviaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout triviaItemRoot, ImageView stopwatchIcon, TextView subtitle,
            TextView remainingTime, TextView title, ImageView triviaIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.triviaItemRoot = triviaItemRoot;
        this.stopwatchIcon = stopwatchIcon;
        this.subtitle = subtitle;
        this.remainingTime = remainingTime;
        this.title = title;
        this.triviaIcon = triviaIcon;
    }

    @NonNull
    public static TriviaItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TriviaItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TriviaItemBaseBinding>inflateInternal(inflater, R.layout.layout_dashboard_trivia, root, attachToRoot, component);
    }
}
