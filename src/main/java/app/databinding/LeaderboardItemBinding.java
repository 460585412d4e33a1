/*
 * Describes a leaderboard card made of a CardView, an image and three text lines, with a
 * ParcelizedLeaderboard as the bindable input set through the abstract setLeaderboard. The
 * constructor only stores the views it receives, and inflate builds
 * R.layout.layout_leaderboard_item through inflateInternal, the shorter overload supplying the
 * default binding component. The views are public final, so callers read them straight from the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.data.model.ParcelizedLeaderboard;
import com.services.onlia.sense.R;

public abstract class LeaderboardItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass implementation of setLeaderboard; protected, so callers cannot set
     * it directly.
     */
    @Bindable
    protected ParcelizedLeaderboard mLeaderboard;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    protected LeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, ImageView imageView, TextView primaryText, TextView secondaryText
            , TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * Accepts null, so an implementation has to handle a card with no leaderboard.
     */
    public abstract void setLeaderboard(@Nullable ParcelizedLeaderboard leaderboard);

    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_leaderboard_item, root, attachToRoot, component);
    }
}
