/*
 * Holds typed references to the five views of the setup-completed screen and inflates that layout
 * through the data binding library. A concrete subclass fills the fields from the inflated view
 * tree. Callers reach the layout only through the two static factories, and `inflate` just
 * forwards to `inflateWithComponent`.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.services.onlia.sense.R;

abstract public class AppSetupCompletedBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Only stores the views it is handed; the subclass resolves them from the inflated hierarchy
     * before calling this.
     */
    protected AppSetupCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, LottieAnimationView animation, Button continueButton, TextView titleText, TextView messageText

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animation = animation;
        this.continueButton = continueButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static AppSetupCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, so any binding adapters registered there
        // apply.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppSetupCompletedBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so root layout attributes get no parent
        // to interpret them; the caller must add the returned root to a container itself.
        return (AppSetupCompletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_setup_completed, null, false, component);
    }
}
