/*
 * Keeps a toolbar title, the visibility of an included progress layout and two click handlers in
 * step with one ProfilePictureViewModel. Setting the model registers it as observed field 2. Each
 * bind re-registers the model's LiveData<Integer> as field 1, so a change in either sets a dirty
 * bit through onFieldChange and requests a rebind. executeBindings applies the fixed listeners and
 * navigation state once, then the title and visibility, and finally runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding2.NotClickableLayoutBinding;
import app.presentation.account.ProfilePictureViewModel;
import app.ui.listeners.ClickListener;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.services.onlia.sense.R;

/**
 * Binds ProfilePictureViewModel to an upload button, a toolbar and an included progress layout.
 * Clicks come back through onItemClicked with the source ids below.
 */
public class ProgressToolbarBinding extends FragmentUploadAvatarBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The included layout is placed under the view at index 0, the root, and takes slot 3 of the
    // 4-slot bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_progress_bar"},
        new int[] {3},
        new int[] {R.layout.layout_progress_bar});
    // No view is looked up by id; every slot comes from the root, the tagged views or the include.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener mboundView2DirectListener;

  @Nullable
  private final View.OnClickListener mboundView1DirectListener;

  // 0x1: included progress bar, 0x2: progress visibility, 0x4: viewModel, 0x8: static bindings
  private long dirtyFlags = -1;

  public ProgressToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observed fields: 0 for the included binding, 1 for the progress LiveData
    // and 2 for the model, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (Button) bindings[2]
        , (NotClickableLayoutBinding) bindings[3]
        , (NaviIconToolbar) bindings[1]
        );
    this.uploadButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this the containing binding, so rebind requests from the included binding go through
    // this one.
    setContainedBinding(this.includedToolbar);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Source ids 2 and 1 pick the branch in onItemClicked, so they must stay in
    // step with that switch.
    mboundView2DirectListener = new ClickListener(this, 2);
    mboundView1DirectListener = new ClickListener(this, 1);
    // Invalidate through property changes
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone meets both the 0xe and 0xc masks in executeBindings, so a full invalidation
        // redoes the listeners, navigation state, title and visibility.
        dirtyFlags = 0x8L;
    }
    // The included binding keeps its own flags; invalidating it here means the executeBindingsOn
    // call at the end of the next pass refreshes it too.
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, since this binding executes it.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 143 must match the id that setViewModel passes to notifyPropertyChanged; other ids return
    // false.
    if (143 == variableId) {
      setViewModel((ProfilePictureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfilePictureViewModel ViewModel) {
    // updateRegistration moves observation from the previous model to this one, or drops it for
    // null. Only the current model's changes then reach onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData observed inside the included binding follows the same lifecycle.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each handler reacts only to fieldId 0; any other fieldId returns false and sets no bit.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressState((NotClickableLayoutBinding) object, fieldId);
      case 1 :
        return onChangeLiveData((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModel((ProfilePictureViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressState(NotClickableLayoutBinding ProgressState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A new progress value sets 0x2, which is inside 0xe, so the next pass re-reads visibility.
   * Because 0x2 & 0xc is 0, it does not reset the title.
   */
  private boolean onChangeLiveData(LiveData<Integer> LiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ProfilePictureViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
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
    int progressStateVisibility = 0;
    int titleResId = 0;
    ProfilePictureViewModel viewModel = this.mViewModel;

    if ((dirtyFlags & 0xeL) != 0) {


        if ((dirtyFlags & 0xcL) != 0) {

                // With a null model, titleResId stays 0 and 0 is passed to setTitle.
                if (viewModel != null) {
                    // read viewModel.titleResId
                    titleResId = viewModel.getTitleResId();
                }
        }

        LiveData<Integer> progressStateVisibility1 = null;
        if (viewModel != null) {
            // read viewModel.progressVisibility
            progressStateVisibility1 = viewModel.getProgressVisibility();
        }
        // Registering again on every pass swaps observation to the model's current LiveData, and
        // passing null drops it when there is no model.
        updateLiveDataRegistration(1, progressStateVisibility1);

        // read viewModel.progressVisibility.getValue()
        progressStateVisibility = safeUnbox(progressStateVisibility1 != null ? progressStateVisibility1.getValue() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The listeners and the navigation icon state do not depend on the model, so they are set
        // only on the 0x8 pass.
        this.uploadButton.setOnClickListener(mboundView2DirectListener);
        this.toolbar.setNavigationIconState(1);
        this.toolbar.setNavigationOnClickListener(mboundView1DirectListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Visibility is applied to the included root view, so the whole progress layout shows or
        // hides together.
        this.includedToolbar.getRoot().setVisibility(progressStateVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.toolbar.setTitle(titleResId);
    }
    // The included binding's own pending work runs last in the same pass.
    executeBindingsOn(includedToolbar);
  }

  /**
   * The model is read once into a local; a click while no model is set does nothing.
   */
  @Override
  public final void onItemClicked(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ProfilePictureViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    switch(sourceId) {
      // Source id 2 belongs to the uploadButton listener and 1 to the toolbar navigation listener,
      // as wired in the constructor.
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            viewModel.uploadImage();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {



            viewModel.dismissDialog();
        }
        break;
      }
    }
  }
}
