/*
 * Trip score summary panel whose contents come from a TripScoreSummary2 held as a binding
 * variable. setSummarySubject passes new data into that holder, and the action item's visibility,
 * title and click handler are set separately.
 */
package com.cyrano.sense.views.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrano.sense.trips.data.TripScoreSummary;

import tripsummary.TripScoreSummary2;

import app.databinding.TripScoreSummaryBinding;

public class TripScoreSummaryView extends LinearLayout {

    private TripScoreSummaryBinding binding;

    public TripScoreSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);

        binding = TripScoreSummaryBinding.inflate(LayoutInflater.from(context), this, true);
        // The holder is created here, so setSummarySubject can call getSummary without a null
        // check.
        binding.setSummary(new TripScoreSummary2());
    }

    public void setActionItemVisibility(int visibility) {
        binding.container.setVisibility(visibility);
        // The left item's divider follows the action container's visibility, so hiding the
        // container also hides that divider.
        binding.leftSummaryItem.setDividerVisibility(visibility);
    }

    public void setActionItemTitle(@NonNull final String title) {
        binding.titleText.setText(title);
    }

    public void setOnActionItemClickListener(View.OnClickListener l) {
        // The handler is passed to the binding as a variable, and the layout decides where it is
        // attached.
        binding.setClickHandler(l);
    }

    public void setSummarySubject(TripScoreSummary summary) {
        // Updates the existing holder in place rather than replacing it.
        binding.getSummary().setData(summary);
    }
}
