/*
 * Toolbar whose navigation icon is a DrawerArrowDrawable tinted with the theme's toolbarIconColor,
 * with the icon's shape chosen by setNavigationIconState from an int.
 */
package com.cyrano.androidcore.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.services.onlia.sense.R;

import app.time.UiUtilsKt2Kt;

public class NaviIconToolbar extends Toolbar {

    public NaviIconToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationIconState(int resource) {
        // -1 leaves the current icon untouched; any other value becomes the drawable's progress,
        // where 0 draws the three-line menu shape and 1 draws the arrow.
        if (resource == -1) return;

        final Context context = getContext();

        final DrawerArrowDrawable drawerArrowDrawable = new DrawerArrowDrawable(context);
        drawerArrowDrawable.setColor(UiUtilsKt2Kt.getThemeColor(context, R.attr.toolbarIconColor));
        drawerArrowDrawable.setProgress(resource);

        setNavigationIcon(drawerArrowDrawable);
    }
}
