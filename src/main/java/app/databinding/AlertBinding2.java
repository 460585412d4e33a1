/*
 * Abstract binding base for a layout with one AlertView. It keeps that view as a final field and a
 * bindable ActionItemViewModel that subclasses read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.ActionItemViewModel;
import com.cyrano.sense.views.AlertView;

public abstract class AlertBinding2 extends ViewDataBinding  {
    @NonNull
    public final AlertView alertView;
    @Bindable
    protected ActionItemViewModel state;

    protected AlertBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AlertView alertView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertView = alertView;
    }

}
