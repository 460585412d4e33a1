/*
 * One bottom bar item that inflates either a regular or a large layout, depending on an XML flag,
 * and switches between an unselected and a selected icon tinted with a theme color. Only the
 * binding that matches useLargeLayout is created, so every method checks the flag before touching
 * a binding. The icons and the large-layout flag come from styleable attributes, and the colors
 * come from theme attributes.
 */
package com.cyrano.sense.views.navigationbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.services.onlia.sense.R;

import app.databinding.FragmentBottomBarInsuranceBinding;
import app.databinding.ItemBottomNavigationBarBinding;



import app.time.UiUtilsKt2Kt;

public class BottomNavigationBarItem extends ConstraintLayout {
    /**
     * Set once in initView; it decides which of the two bindings below is non-null.
     */
    private boolean useLargeLayout = false;
    private ItemBottomNavigationBarBinding regularBinding;
    private FragmentBottomBarInsuranceBinding largeBinding;

    @ColorInt
    private int colorInactive;
    @ColorInt
    private int colorActive;
    @Nullable
    private Drawable iconUnselected;
    @Nullable
    private Drawable iconSelected;

    public BottomNavigationBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        setClickable(true);
        setFocusable(true);

        final Resources res = getResources();
        final TypedArray a = res.obtainAttributes(attrs, R.styleable.BottomNavigationBarItem);

        // Tint colors come from the current theme, not from the item's XML attributes.
        colorInactive = UiUtilsKt2Kt.getThemeColor(context, R.attr.grey4_grey3);
        colorActive = UiUtilsKt2Kt.getThemeColor(context, R.attr.magenta2_magenta1);
        // Attribute indexes 1 to 3 are positions in R.styleable.BottomNavigationBarItem and
        // must follow that array's order.
        iconUnselected = a.getDrawable(1);
        iconSelected = a.getDrawable(2);
        useLargeLayout = a.getBoolean(3, false);

        // Without a selected icon the unselected one is reused, so selection then shows only as a
        // change of color.
        if (iconSelected == null) {
            iconSelected = iconUnselected;
        }

        a.recycle();

        // Only one binding is inflated; the other field stays null for the life of the view.
        if (useLargeLayout) {
            largeBinding = FragmentBottomBarInsuranceBinding.inflate(LayoutInflater.from(context), this, true);
        } else {
            regularBinding = ItemBottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    public void setDotIndicatorVisible(boolean visible) {
        // The large layout has no dot, so the call is ignored there.
        if (!useLargeLayout) {
            regularBinding.secondIcon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Sets both the drawable and its tint; a null icon leaves the image empty.
     */
    public void setItemSelected(boolean selected) {
        if (useLargeLayout) {
            largeBinding.insuranceIcon.setImageDrawable(selected ? iconSelected : iconUnselected);
            largeBinding.insuranceIcon.setColorFilter(selected ? colorActive : colorInactive);
        } else {
            regularBinding.firstIcon.setImageDrawable(selected ? iconSelected : iconUnselected);
            regularBinding.firstIcon.setColorFilter(selected ? colorActive : colorInactive);
        }
    }
}
