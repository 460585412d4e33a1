/*
 * ViewPager that ignores all touch input, so pages change only through code, and the
 * single-argument page switch jumps without a scroll animation.
 */
package com.cyrano.sense.views.navigationbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one attached instead of recreating
        // them.
        final int maxOffScreenPages = 5;
        setOffscreenPageLimit(maxOffScreenPages);
    }

    public NonSwipeableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // Never intercepting lets child views receive their touches, while the pager never claims
        // a swipe.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload forces smoothScroll to false; the two-argument overload still honours
        // its flag.
        super.setCurrentItem(item, false);
    }
}
