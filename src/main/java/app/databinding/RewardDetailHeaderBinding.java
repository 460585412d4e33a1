/*
 * Base binding that wraps a RewardDetailHeaderView inside a CardView. The protected constructor
 * stores both views. The bindable RewardDetailHeaderViewModel field has no accessor here, so
 * subclasses assign and bind it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rewards.RewardDetailHeaderViewModel;
import com.cyrano.sense.rewards.view.RewardDetailHeaderView;

public abstract class RewardDetailHeaderBinding extends ViewDataBinding {
    @NonNull
  public final RewardDetailHeaderView headerView;
    @NonNull
  public final CardView cardView;
  
  protected RewardDetailHeaderBinding(Object __bindingComponent, View root,int localFieldCount
      , RewardDetailHeaderView headerView
      , CardView cardView
       ) {
    super(__bindingComponent, root, localFieldCount);
    this.headerView = headerView;
    this.cardView = cardView;
  }

  @Bindable
  protected RewardDetailHeaderViewModel viewModel;
}
