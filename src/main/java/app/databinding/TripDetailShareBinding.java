/*
 * Abstract binding for the fragment_trip_detail_share layout: it keeps header and share icons,
 * date and amount texts, a footer text, two separating views, a Barrier, a Guideline and a
 * bindable TripShareViewModel. Unlike the row bindings, inflate takes no parent, so the view is
 * always built detached with a null root and attachToRoot false. Subclasses implement
 * setShareState, and getShareState reads the stored value back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.viewmodel.TripShareViewModel;

import com.services.onlia.sense.R;

public abstract class TripDetailShareBinding extends ViewDataBinding
{

    /**
     * Barrier and Guideline are invisible ConstraintLayout helpers; they are kept as references
     * only and draw nothing.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView footerText;

    /**
     * Null until a subclass's setShareState stores one; getShareState returns it as is.
     */
    @Bindable
    protected TripShareViewModel shareState;

    protected TripDetailShareBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, ImageView headerIcon, ImageView shareIcon, View divider, TextView dateText, ImageView actionIcon, 
            View separator, TextView amountText, Guideline guideline, TextView footerText)
    {
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.headerIcon = headerIcon;
        this.shareIcon = shareIcon;
        this.divider = divider;
        this.dateText = dateText;
        this.actionIcon = actionIcon;
        this.separator = separator;
        this.amountText = amountText;
        this.guideline = guideline;
        this.footerText = footerText;
    }

    @NonNull
    public static TripDetailShareBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TripDetailShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null root gives the view no parent layout params, leaving the caller to decide where
        // it goes.
        return (TripDetailShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trip_detail_share, null, false, component);
    }

    @Nullable
    public TripShareViewModel getShareState()
    {
        return shareState;
    }

    public abstract void setShareState(@Nullable TripShareViewModel shareState);
}
