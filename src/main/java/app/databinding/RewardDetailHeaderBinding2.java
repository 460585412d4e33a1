/*
 * Binds a reward-detail header view model onto a card: the model's header data goes into a custom
 * header view, and its click listener onto the card. The model is observed as local field 0, and
 * each notification maps to its own dirty bit, so a change to one property refreshes only the view
 * that uses it. The bits are 0x1 for the whole model, 0x2 for property 79, 0x4 for property 105
 * and 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rewards.RewardDetailHeaderViewModel;
import com.cyrano.sense.rewards.models.RewardDetailHeaderViewData;
import com.cyrano.sense.rewards.view.RewardDetailHeaderView;

public class RewardDetailHeaderBinding2 extends RewardDetailHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  private long dirtyFlags = -1L;

  public RewardDetailHeaderBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  private RewardDetailHeaderBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the header view and slot 0 is the card, which is also the layout root.
    super(bindingComponent, root, 1
        , (RewardDetailHeaderView) bindings[1]
        , (CardView) bindings[0]
        );
    this.headerView.setTag(null);
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (143 == variableId) {
      setRewardDetail((RewardDetailHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRewardDetail(@Nullable RewardDetailHeaderViewModel rewardDetail) {
    // Observing the new model means its later notifications come back through onFieldChange as
    // local field 0.
    updateRegistration(0, rewardDetail);
    this.viewModel = rewardDetail;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRewardDetailChanged((RewardDetailHeaderViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onRewardDetailChanged(RewardDetailHeaderViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 79) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 105) {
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
    RewardDetailHeaderViewModel rewardDetail = this.viewModel;
    View.OnClickListener rewardDetailCardClickListener = null;
    RewardDetailHeaderViewData rewardDetailHeaderViewData = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd covers the model, property 105 or full invalidation; only these refresh the header
        // data.
        if ((dirtyFlags & 0xdL) != 0) {

                if (rewardDetail != null) {
                  // read rewardDetail.getHeaderViewData()
                  rewardDetailHeaderViewData = rewardDetail.getHeaderViewData();
                }
        }
        // 0xb covers the model, property 79 or full invalidation; only these refresh the click
        // listener.
        if ((dirtyFlags & 0xbL) != 0) {

                if (rewardDetail != null) {
                  // read rewardDetail.getCardClickListener()
                  rewardDetailCardClickListener = rewardDetail.getCardClickListener();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.headerView.setData(rewardDetailHeaderViewData);
    }
    // Example: a property 79 notification sets 0x2. Then 0x2 & 0xd is zero and 0x2 & 0xb is
    // nonzero, so only the card listener is reapplied. A null model passes null to both setters,
    // which clears the listener.
    if ((dirtyFlags & 0xbL) != 0) {

      this.cardView.setOnClickListener(rewardDetailCardClickListener);
    }
  }
}
