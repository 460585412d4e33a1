/*
 * Holds the views of the score gauge layout: a background view, a custom GaugeView and
 * AnimatedRatingBarView, an icon and three TextViews. No bindable variable is declared, so a
 * subclass only wires views. The static inflate methods build one from layout_score_gauge_view and
 * return it typed as this class, and the three-argument form supplies the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrano.sense.dashboard.components.scoregauge.view.AnimatedRatingBarView;
import com.cyrano.sense.dashboard.components.scoregauge.view.GaugeView;

public abstract class ScoreGaugeViewBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final GaugeView gaugeView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AnimatedRatingBarView ratingBar;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The arguments arrive in a different order from the field declarations, with scoreText third
     * ahead of iconImage. Each one is stored by name, so a subclass must pass its views in this
     * parameter order.
     */
    protected ScoreGaugeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, GaugeView gaugeView, TextView scoreText
        , ImageView iconImage, TextView labelText, AnimatedRatingBarView ratingBar
        , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.gaugeView = gaugeView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ScoreGaugeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ScoreGaugeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding that inflateInternal creates for layout_score_gauge_view, cast to
        // this type. The four-argument form lets a caller pass its own binding component instead
        // of the default.
        return (ScoreGaugeViewBinding)ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.layout_score_gauge_view, root, attachToRoot, bindingComponent);
    }
}
