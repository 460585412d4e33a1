/*
 * Shows a padded info card made from an inflated AdvanceInfoLayoutBinding whose title, subtitle,
 * icon and action button are filled through setters. The constructor inflates at once, so every
 * setter can rely on binding being set. The subtitle and button setters also make those views
 * visible.
 */
package com.cyrano.androidcore.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding2.AdvanceInfoLayoutBinding;

public class LightAdvanceInfoView extends ConstraintLayout {
    private AdvanceInfoLayoutBinding binding;

    public LightAdvanceInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        // Passing this view as the parent with attach set to true puts the inflated views straight
        // into this ConstraintLayout.
        binding = AdvanceInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // 20dp padding on every side
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates: at a density of 2.625 the product is 52.5, which is stored as 52
        // pixels.
        int padding = (int) (20 * metrics.density);

        setPadding(padding, padding, padding, padding);
    }

    public void setButtonResource(String value) {
        binding.actionButton.setVisibility(VISIBLE);
        binding.actionButton.setText(value);
        // requestLayout lets the card re-measure after new text that may change the button's size.
        binding.actionButton.requestLayout();
    }

    public void setImageResource(Drawable value) {
        binding.icon.setImageDrawable(value);
        binding.icon.requestLayout();
    }

    public void setSubtitleResource(String value) {
        binding.subtitle.setVisibility(VISIBLE);
        binding.subtitle.setText(value);
        binding.subtitle.requestLayout();
    }

    /**
     * Unlike the subtitle and the button, the title keeps whatever visibility it already has.
     */
    public void setTitleResource(String value) {
        binding.title.setText(value);
        binding.title.requestLayout();
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }
}
