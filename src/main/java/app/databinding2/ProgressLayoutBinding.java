/*
 * Declares references to a progress bar and two LightAdvanceInfoView panels for the
 * layout_view_state_display layout. The generated subclass fills these fields in its constructor.
 * It also writes fixed error content into both panels on its first binding pass. inflate delegates
 * to ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

import com.cyrano.androidcore.customview.LightAdvanceInfoView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled on the first binding pass with the generic error icon and texts.
     */
    @NonNull
    public final LightAdvanceInfoView firstInfo;

    /**
     * Filled on the first binding pass with the no-network icon and texts.
     */
    @NonNull
    public final LightAdvanceInfoView secondInfo;

    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, LightAdvanceInfoView firstInfo,
            LightAdvanceInfoView secondInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which makes the three-argument form the
        // usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.layout_view_state_display, root, attachToRoot, component);
    }
}
