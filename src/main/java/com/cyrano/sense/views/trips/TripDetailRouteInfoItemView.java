/*
 * Vertical row for the trip information panel that shows a title from a string resource and a
 * value given as text, both held in an inflated binding.
 */
package com.cyrano.sense.views.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.databinding.TripDetailRouteInfoItemBinding;

/**
 * A widget representing an item in the trip information panel.
 */
public class TripDetailRouteInfoItemView extends LinearLayout {

    private TripDetailRouteInfoItemBinding binding;

    public TripDetailRouteInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflation happens here because the setters use binding and would fail on a null binding.
        inflateLayout(context);
    }

    /**
     * Initialize the binding layout
     */
    public void inflateLayout(Context context) {
        // The inflated layout is attached to this view, so its children stack vertically.
        setOrientation(VERTICAL);
        binding = TripDetailRouteInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setItemName(@StringRes int titleRes) {
        binding.routeTitle.setText(titleRes);
    }

    /**
     * Any text goes into the value slot, not only a distance.
     */
    public void setItemValue(String distance) {
        binding.routeDistance.setText(distance);
    }


}
