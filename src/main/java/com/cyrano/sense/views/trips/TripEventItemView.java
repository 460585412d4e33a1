/*
 * Row in the trip event list with an icon, a title, a subtitle and a divider, all set through an
 * inflated binding. A data binding adapter combines a time text and a severity string resource
 * into the subtitle.
 */
package com.cyrano.sense.views.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import app.databinding.LayoutTripEventBinding;

import java.util.Locale;

import android.text.TextUtils;

/**
 * A widget that represents an item in the event list.
 * */
public class TripEventItemView extends ConstraintLayout {

    LayoutTripEventBinding binding;

    public TripEventItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Data binding calls this when a layout sets both time and severity on this view.
     */
    @BindingAdapter(value = {"time", "severity"})
    public static void bindTimeSeverity(TripEventItemView view, String time, @StringRes int severity) {
        // A severity id of 0 leaves the subtitle untouched, so the time is not shown either.
        if (severity != 0) {
            final String sev = view.getResources().getString(severity);

            if (!TextUtils.isEmpty(sev)) {
                // The severity string is looked up a second time here; for time "10:05" and
                // severity text "High" the subtitle becomes "10:05 | High".
                final String s = String.format(Locale.getDefault(), "%s | %s", time, view.getResources().getString(severity));
                view.setSubtitle(s);
            } else {
                // An empty severity string shows the time alone.
                view.setSubtitle(time);
            }
        }
    }

    private void initView(Context context) {
        binding = LayoutTripEventBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDividerVisibility(boolean visible) {
        binding.dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIcon(@DrawableRes int resId) {
        binding.iconImage.setImageResource(resId);
    }

    /**
     * Subtitle text goes into the view named titleText, while setTitle fills descriptionText.
     */
    public void setSubtitle(CharSequence value) {
        binding.titleText.setText(value);
    }

    public void setTitle(@StringRes int resId) {
        // Resource id 0 keeps the previous title instead of clearing it.
        if (resId != 0) {
            binding.descriptionText.setText(resId);
        }
    }
}
