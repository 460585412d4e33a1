/*
 * Abstract binding base for the web-page screen. A subclass constructor passes in a progress bar,
 * a frame layout, a toolbar, the title text and a web view, and subclasses fill the bindable
 * web-page view-model slot through setWebViewModel. Callers get an instance from inflate, which
 * inflates the fragment_webview layout and casts the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

import app.sharing.WebPageViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final NaviIconToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;
    @Bindable
    protected WebPageViewModel webViewModel;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, FrameLayout frameLayout, NaviIconToolbar toolbar,
        TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }

    public abstract void setWebViewModel(@Nullable WebPageViewModel model);

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; a caller that needs a different component calls
        // inflateWithComponent directly.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // The cast holds only if the binding that inflateInternal creates for fragment_webview
        // extends this class.
        return (WebViewBinding)inflateInternal( inflater, R.layout.fragment_webview, root, attachToRoot, _bindingComponent);
    }
}
