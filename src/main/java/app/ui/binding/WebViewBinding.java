/*
 * Holds the progress bar, container, toolbar, title and web view of the web page screen, together
 * with the observable WebPageViewModel they display. The protected constructor only stores the
 * views. The model field is written by WebViewBindingImpl.setWebViewModel, which also registers
 * for its changes.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;

import app.sharing.WebPageViewModel;

/**
 * Base for the web page screen; the subclass reacts to changes of the observable WebPageViewModel.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NaviIconToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Null until a model is set; the subclass's onPositionClick checks for null before using it.
     */
    @Bindable
    protected WebPageViewModel webViewModel;

    protected WebViewBinding(Object _bindingComponent, View _root,
                             int _localFieldCount, ProgressBar progressBar, FrameLayout container,
                             NaviIconToolbar toolbar, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
