package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

/**
 * Base binding for layout_animated_rating_bar_view, five star switchers merged into the rating
 * bar; ImageSwitcherGroupBinding is its implementation.
 */
public abstract class AnimatedRatingBarViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageSwitcher star1;

    @NonNull
    public final ImageSwitcher star2;

    @NonNull
    public final ImageSwitcher star3;

    @NonNull
    public final ImageSwitcher star4;

    @NonNull
    public final ImageSwitcher star5;

    protected AnimatedRatingBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageSwitcher star1, ImageSwitcher star2, ImageSwitcher star3, ImageSwitcher star4,
            ImageSwitcher star5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    /**
     * The layout is a merge, so root must be given and attachToRoot must be true.
     */
    @NonNull
    public static AnimatedRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnimatedRatingBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnimatedRatingBarViewBinding>inflateInternal(inflater, R.layout.layout_animated_rating_bar_view, root, attachToRoot, component);
    }
}
