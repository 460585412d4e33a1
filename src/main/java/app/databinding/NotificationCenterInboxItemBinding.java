package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.notifications.NotificationCenterInboxItemViewModel;

/**
 * Binding for layout_notification_center_inbox_item: the unread dot, title, message and date of one
 * inbox row, read from a NotificationCenterInboxItemViewModel (variable 143); a click on the row
 * goes to the model's click listener. A new item in the model rebinds everything.
 */
public class NotificationCenterInboxItemBinding extends ViewDataBinding {
    @NonNull
    public final View unreadDot;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView dateText;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private NotificationCenterInboxItemViewModel mViewModel;
    // All bits start set so that the first executeBindings applies everything.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationCenterInboxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationCenterInboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unreadDot = (View) bindings[1];
        this.unreadDot.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (143 == variableId) {
            setViewModel((NotificationCenterInboxItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NotificationCenterInboxItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Nullable
    public NotificationCenterInboxItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        NotificationCenterInboxItemViewModel viewModel = mViewModel;
        this.titleText.setText(viewModel != null ? viewModel.getTitle() : null);
        this.messageText.setText(viewModel != null ? viewModel.getMessage() : null);
        this.dateText.setText(viewModel != null ? viewModel.getDate() : null);
        this.unreadDot.setVisibility(viewModel != null ? viewModel.getUnreadVisibility() : View.INVISIBLE);
        this.mboundView0.setOnClickListener(viewModel != null ? viewModel.getOnClickListener() : null);
    }
}
