/*
 * Holds the views of the avatar upload screen: an upload Button, a toolbar, and the binding of an
 * included toolbar layout. It also holds a bindable ProfilePictureViewModel, which subclasses
 * store through setViewModel and getViewModel reads back. The static inflate methods build
 * fragment_upload_avatar and return it as this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentUploadAvatarBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button uploadButton;
    /**
     * This is a nested binding rather than a view, so the included layout's own views are reached
     * through it.
     */
    @NonNull
    public final app.databinding2.NotClickableLayoutBinding includedToolbar;
    @NonNull
    public final com.cyrano.androidcore.customview.NaviIconToolbar toolbar;
    // variables
    @Bindable
    protected app.presentation.account.ProfilePictureViewModel mViewModel;

    protected FragmentUploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button uploadButton
        , app.databinding2.NotClickableLayoutBinding includedToolbar
        , com.cyrano.androidcore.customview.NaviIconToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadButton = uploadButton;
        this.includedToolbar = includedToolbar;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable app.presentation.account.ProfilePictureViewModel viewModel);

    @Nullable
    public app.presentation.account.ProfilePictureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentUploadAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUploadAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is to this abstract type. The library supplies the concrete subclass registered
        // for this layout.
        return (FragmentUploadAvatarBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.services.onlia.sense.R.layout.fragment_upload_avatar, root, attachToRoot, component);
    }
}
