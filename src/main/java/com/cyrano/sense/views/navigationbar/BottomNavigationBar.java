/*
 * Bottom bar made of five item views from a binding, mapping each MainTab value to one of them:
 * DASHBOARD to secondTab, LEADERBOARD to fifthTab, INSURANCE to firstTab, REWARDS to fourthTab and
 * PROFILE to thirdTab. setCurrentPage clears every item and then highlights one, setItemDotVisible
 * toggles a dot on one item, and click handling is handed to the binding through a listener.
 */
package com.cyrano.sense.views.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BottomNavigationBarBinding;

import app.navigation3.MainTab;

public class BottomNavigationBar extends ConstraintLayout {

    private BottomNavigationBarBinding binding;

    public BottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        binding = BottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true);
        // The bar starts with no item highlighted until setCurrentPage is called.
        deselectAll();
    }

    private void deselectAll() {
        binding.secondTab.setItemSelected(false);
        binding.fifthTab.setItemSelected(false);
        binding.firstTab.setItemSelected(false);
        binding.fourthTab.setItemSelected(false);
        binding.thirdTab.setItemSelected(false);
    }

    /**
     * A null or unmapped tab changes nothing.
     */
    public void setItemDotVisible(@Nullable MainTab mainTab, boolean visible){
        if (MainTab.DASHBOARD == mainTab) {
            binding.secondTab.setDotIndicatorVisible(visible);
        }else if (MainTab.LEADERBOARD == mainTab) {
            binding.fifthTab.setDotIndicatorVisible(visible);
        }else if (MainTab.INSURANCE == mainTab) {
            binding.firstTab.setDotIndicatorVisible(visible);
        }else if (MainTab.REWARDS == mainTab) {
            binding.fourthTab.setDotIndicatorVisible(visible);
        }else if (MainTab.PROFILE == mainTab) {
            binding.thirdTab.setDotIndicatorVisible(visible);
        }
    }

    public void setCurrentPage(@Nullable MainTab mainTab) {
        // Clearing first keeps at most one item highlighted; a null tab leaves all of them
        // cleared.
        deselectAll();

        if (MainTab.DASHBOARD == mainTab) {
            binding.secondTab.setItemSelected(true);
        }else if (MainTab.LEADERBOARD == mainTab) {
            binding.fifthTab.setItemSelected(true);
        }else if (MainTab.INSURANCE == mainTab) {
            binding.firstTab.setItemSelected(true);
        }else if (MainTab.REWARDS == mainTab) {
            binding.fourthTab.setItemSelected(true);
        }else if (MainTab.PROFILE == mainTab) {
            binding.thirdTab.setItemSelected(true);
        }
    }

    public void setOnTabClickListener(@Nullable OnTabClickListener listener) {
        // A null listener is ignored, so any listener already set on the binding stays in place.
        if (listener == null) {
            return;
        }

        // The listener is stored as a binding variable for the layout to use.
        binding.setSelectedTab(listener);
    }

    /**
     * Callback that receives the tapped MainTab, annotated as never null.
     */
    public interface OnTabClickListener {
        void onTabClick(@NonNull MainTab selectedTab);
    }
}
