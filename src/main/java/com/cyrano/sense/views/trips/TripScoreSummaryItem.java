/*
 * Expandable summary row whose detail area, rootLayout, collapses and expands by animating its
 * height between 0 and the height measured at its first layout. A one-time layout listener records
 * that height and then collapses the area at once, so the row starts collapsed; clicks on the row
 * toggle it with a 200 ms animation. While the divider is enabled, it is shown when the area is
 * fully collapsed and hidden when it is fully expanded.
 */
package com.cyrano.sense.views.trips;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.TripScoreSummaryItemBinding;

import app.glide.QualityLevels;

public class TripScoreSummaryItem extends LinearLayout {

    /**
     * Recorded when an animation starts rather than when it finishes.
     */
    private boolean expanded;
    private TripScoreSummaryItemBinding binding;
    private boolean dividerShown = true;
    /**
     * Measured height of rootLayout; it stays 0 until the first layout with a positive height, and
     * every animation is skipped until then.
     */
    private int fullHeight;

    public TripScoreSummaryItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        setOrientation(VERTICAL);

        binding = TripScoreSummaryItemBinding.inflate(LayoutInflater.from(context), this, true);
        final FrameLayout getHeightView = binding.rootLayout;

        //Fetch the height of the item
        getHeightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getHeightView.getMeasuredHeight();

                // Runs once: the listener removes itself as soon as a positive height is seen, so
                // later layouts do not overwrite fullHeight.
                if (fullHeight == 0 && height > 0) {
                    getHeightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fullHeight = height;

                    // Collapses at once, with duration 0, right after measuring, so the row is
                    // shown collapsed and expanded is false.
                    animateExpansion(false, false);
                }
            }
        });

        setOnClickListener(this::onHeaderClick);
    }

    private void onAnimationUpdate(FrameLayout target, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();

        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // The height is set on each frame through the layout params, which triggers a new layout
        // at the animated size.
        lp.height = animatedValue;
        target.setLayoutParams(lp);

        if (dividerShown) {
            // The divider changes only at the end values: it appears at 0, when collapsed, and
            // hides at fullHeight, when expanded; frames in between leave it as it is.
            if (animatedValue == 0) {
                binding.divider.setVisibility(VISIBLE);
            } else if (animatedValue == fullHeight) {
                binding.divider.setVisibility(GONE);
            }
        }
    }

    private void animateExpansion(boolean expand, boolean animate) {
        int startHeight = fullHeight;
        int endHeight = 0;

        // Before the height is known, calls do nothing, clicks included, and expanded keeps its
        // old value.
        if (startHeight == 0) {
            return;
        }

        this.expanded = expand;

        // Collapsing runs from fullHeight down to 0, and expanding swaps the bounds, so a 120 px
        // area animates from 0 to 120.
        if (expand) {
            endHeight = startHeight;
            startHeight = 0;
        }

        FrameLayout target = binding.rootLayout;

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(animation -> TripScoreSummaryItem.this.onAnimationUpdate(target, animation));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Duration 0 applies the end height at once, which the initial collapse uses.
        animator.setDuration(animate ? 200 : 0);
        animator.start();
    }

    public void setDescriptionText(final String value) {
        binding.titleText.setText(value);
        binding.titleText.requestLayout();
    }

    public void setDividerVisibility(int visible) {
        binding.divider.setVisibility(visible);
        // Any value other than VISIBLE also stops the animation from showing or hiding the
        // divider.
        dividerShown = visible == VISIBLE;
    }

    public void setScore(int score) {
        binding.scoreText.setText(QualityLevels.formatOrDash(score));
        binding.scoreText.requestLayout();
    }

    public void setScoreTitle(final String value) {
        binding.subtitleText.setText(value);
        binding.subtitleText.requestLayout();
    }

    private void onHeaderClick(View view) {
        // Toggles the state that the last animateExpansion call recorded.
        animateExpansion(!expanded, true);
    }

    public void setScoreDrawable(Drawable drawable) {
        binding.iconView.setImageDrawable(drawable);
    }
}
