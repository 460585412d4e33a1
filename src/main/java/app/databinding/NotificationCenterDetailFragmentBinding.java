/*
 * Binds the notification detail layout to one view model. setViewModel and the uiState LiveData
 * callback OR bits into the dirty mask and request a rebind. executeBindings clears the mask under
 * the lock and re-reads what the set bits cover. It then updates the state display, the
 * ImageButton's click listener and the toolbar. Bit 0 is the uiState LiveData (local field 0), bit
 * 1 a view-model swap and bit 2 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel;
import com.services.onlia.sense.R;
import app.viewstate.UiState;

public class NotificationCenterDetailFragmentBinding extends FragmentNotificationsDetailBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  /**
   * The ImageButton in slot 2 is not exposed by the parent class, so it is held here to receive
   * the view model's click listener.
   */
  @NonNull
  private final ImageButton mboundView2;

  static {
    includedLayouts = null;
    // Slots 4 to 9 are located by id. Slots 0 to 3 are the bound views whose tags the constructor
    // clears.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.uiStateContentView, 4);
    viewIds.put(R.id.contentContainer, 5);
    viewIds.put(R.id.headerImageView, 6);
    viewIds.put(R.id.caption, 7);
    viewIds.put(com.services.onlia.sense.R.id.title, 8);
    viewIds.put(R.id.webView, 9);
  }

  public NotificationCenterDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
  }

  private NotificationCenterDetailFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed local field, the uiState LiveData handled by onFieldChange case 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
        , (android.widget.ScrollView) bindings[4]
        , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[3]
        , (android.webkit.WebView) bindings[9]
        );
    this.coordinator.setTag(null);
    this.mboundView2 = (ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    this.toolbar.setTag(null);
    this.stateDisplay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone refreshes everything, because both the 0x7 and 0x6 masks contain it. It is
        // also the only trigger for the toolbar's fixed navigation icon state.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (143 == variableId) {
      setViewModel((com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterDetailFragmentViewModel ViewModel) {
    // The view model object is not registered. Only its uiState LiveData is observed, attached as
    // field 0 during executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState((LiveData<UiState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
    // Only field id 0 marks the bit; other ids return false and request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    NotificationCenterDetailFragmentViewModel viewModel = this.viewModel;
    // 0x7 means any bit re-reads uiState. Example: uiState emits and sets 0x1. 0x7 matches, so the
    // value is re-read and setUiState runs. 0x6 does not match, so the click listener is neither
    // fetched nor reapplied.
    long uiStateDirtyFlags = dirtyFlags & 0x7L;
    View.OnClickListener viewModelOnClickListener = null;
    LiveData<UiState> viewModelUiState = null;
    UiState viewModelUiStateGetValue = null;

    if (uiStateDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                }
                // Called even when the view model is null, so the observer on the previous view
                // model's uiState is dropped.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }

                // The listener is a plain getter, so only a view-model swap or a full rebind
                // refreshes it.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnClickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // No observed source feeds this value, so it is applied only on a full rebind.
            this.toolbar.setNavigationIconState(-1);
    }
    if (uiStateDirtyFlags != 0) {
            this.stateDisplay.setUiState(viewModelUiStateGetValue);
    }
  }
}
