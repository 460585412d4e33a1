/*
 * Abstract data-binding base that holds the layout's AlertView and a bindable ButtonItemViewModel
 * state; its constructor only forwards the binding component, root view and observed-field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.ButtonItemViewModel;

import com.cyrano.sense.views.AlertView;

public abstract class AlertViewBinding2 extends ViewDataBinding
{
    @NonNull
    public final AlertView alert;
    @Bindable
    protected ButtonItemViewModel mAlertState;
    
    protected AlertViewBinding2(final Object o, final View view, final int n, final AlertView alert) {
        super(o, view, n);
        this.alert = alert;
    }
}
