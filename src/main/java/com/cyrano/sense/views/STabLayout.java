/*
 * Tab layout that reads a font asset path and a text size from XML attributes when it is
 * constructed, then restyles the label of each tab as that tab is added. addTab relies on the
 * fontName and fontSize that applyAttributes stores.
 */
package com.cyrano.sense.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.services.onlia.sense.R;



import android.text.TextUtils;

/**
 * A tab layout that applies a custom font and text size to its tab labels.
 * */
public final class STabLayout extends TabLayout {
    private String fontName;
    private int fontSize;

    public STabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(@Nullable AttributeSet attrs) {
        final Resources res = getResources();
        final TypedArray a = res.obtainAttributes(attrs, R.styleable.STabLayout);
        // Index 0 and 1 refer to positions in R.styleable.STabLayout; reordering that array
        // changes which attribute is read here.
        fontName = a.getString(0);
        // Fallback size in pixels, used when the XML does not set one.
        int defaultFontSize = res.getDimensionPixelSize(R.dimen.fontSizeSmall);
        fontSize = a.getDimensionPixelSize(1, defaultFontSize);

        // A missing or empty font name falls back to the font path held in a string resource.
        if (TextUtils.isEmpty(fontName)) {
            fontName = res.getString(R.string.font_muli);
        }

        // Recycled only after both values are read; the TypedArray must not be used afterwards.
        a.recycle();
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // Child 0 of the TabLayout is the strip that holds the tab views, and the tab view at the
        // new tab's position is searched for its TextView.
        ViewGroup vg = (ViewGroup) getChildAt(0);
        ViewGroup tabContainer = (ViewGroup) vg.getChildAt(tab.getPosition());
        int tabChildCount = tabContainer.getChildCount();

        for (int j = 0; j < tabChildCount; j++) {
            View tabViewChild = tabContainer.getChildAt(j);
            if (tabViewChild instanceof TextView) {
                TextView textView = (TextView) tabViewChild;

                // The font is loaded from assets again for each label, with fontName used as an
                // asset path.
                Typeface font = Typeface.createFromAsset(getResources().getAssets(), fontName);
                textView.setTypeface(font);
                textView.setIncludeFontPadding(false);
                // fontSize holds pixels from getDimensionPixelSize, so the unit is given as
                // pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }
        }
    }
}
