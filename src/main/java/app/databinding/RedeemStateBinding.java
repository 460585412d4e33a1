/*
 * Abstract data-binding base for a layout with an icon, a title, a subtitle and their container.
 * It stores the four views passed in by the concrete binding and declares setters for the bindable
 * icon, title and subtitle fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RedeemStateBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView imageView;
    /**
     * Protected bindable inputs; from outside they are changed only through the abstract setters
     * declared below.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mTitle;
    @NonNull
    public final LinearLayout redeemStateLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    
    protected RedeemStateBinding(final Object o, final View view, final int n, final ImageView imageView, final LinearLayout redeemStateLayout, final TextView titleText, final TextView subtitleText) {
        super(o, view, n);
        this.imageView = imageView;
        this.redeemStateLayout = redeemStateLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    public abstract void setIcon(@Nullable final Drawable p0);
    
    public abstract void setSubtitle(@Nullable final String p0);
    
    public abstract void setTitle(@Nullable final String p0);
}
