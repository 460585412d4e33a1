/*
 * Header for the trip detail score summary that shows a title and a score, the score both as text
 * and on a rating bar, through an inflated binding.
 */
package com.cyrano.sense.views.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TripScoreSummaryBinding2;

import app.glide.QualityLevels;

/**
 * This is a widget representing a score summary shown in the
 * trip detail screen
 */
public class TripScoreSummaryHeader extends ConstraintLayout {
    private TripScoreSummaryBinding2 binding;

    public TripScoreSummaryHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setScore(int score) {
        // The same score feeds the text through formatOrDash and the rating bar through
        // toQualityLevel, so the two stay in step.
        binding.subtitleText.setText(QualityLevels.formatOrDash(score));
        binding.ratingBar.setRating(QualityLevels.toQualityLevel(score));
        // Asks for a new measure pass, since the new text may differ in length.
        binding.subtitleText.requestLayout();
    }

    public void setScoreTitle(String scoreTitle) {
        binding.titleText.setText(scoreTitle);
        binding.titleText.requestLayout();
    }

    private void initView(@NonNull Context context) {
        binding = TripScoreSummaryBinding2.inflate(LayoutInflater.from(context), this, true);
    }
}
