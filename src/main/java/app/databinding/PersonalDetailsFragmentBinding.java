/*
 * Base binding for the personal details layout. inflate and inflateWithComponent inflate
 * R.layout.fragment_personal_details. The protected constructor stores ten references, one of them
 * the included toolbar binding. A bindable PersonalDetailsFragmentViewModel is exposed through an
 * abstract setter and a plain getter, so storing the model and rebinding are up to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NotClickableLayoutBinding;
import com.cyrano.androidcore.composable.component.AvatarCircleImageView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.feature.profile.personaldetails.PersonalDetailsFragmentViewModel;
import com.cyrano.sense.views.list.ListItemView;
import com.services.onlia.sense.R;

public abstract class PersonalDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout detailsLayout;
    @NonNull
  public final AvatarCircleImageView avatarImage;
    @NonNull
  public final TextView emailText;
    @NonNull
  public final TextView nameText;
    @NonNull
  public final TextView footerText;
    /**
     * A binding for an included layout rather than a view, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
  public final NotClickableLayoutBinding toolbarInclude;
    @NonNull
  public final ConstraintLayout containerLayout;
    @NonNull
  public final NaviIconToolbar toolbar;
    @Bindable
  protected PersonalDetailsFragmentViewModel mViewModel;
    @NonNull
  public final ScrollView scrollView;
    @NonNull
  public final ListItemView listItem;
  
  @NonNull
  @Deprecated
  public static PersonalDetailsFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // Inflates with the given parent and attach flag; the component argument is passed through
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_details, root, attachToRoot, __bindingComponent);
  }
  @NonNull
  public static PersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, using the default component from DataBindingUtil, which may be
    // null.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  protected PersonalDetailsFragmentBinding(Object __bindingComponent, View root,int localFieldCount
      , AvatarCircleImageView avatarImage
      , TextView emailText
      , LinearLayout detailsLayout
      , TextView nameText
      , NotClickableLayoutBinding toolbarInclude
      , ListItemView listItem
      , ConstraintLayout containerLayout
      , ScrollView scrollView
      , NaviIconToolbar toolbar
      , TextView footerText
       ) {
    // localFieldCount sizes the base class's table of observed local fields; the views are then
    // stored in the order they were passed.
    super(__bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.emailText = emailText;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.toolbarInclude = toolbarInclude;
    this.listItem = listItem;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }
  /**
   * Accepts null, so a caller can clear the model.
   */
  public abstract void setViewModel(@Nullable PersonalDetailsFragmentViewModel viewModel);

  @Nullable
  public PersonalDetailsFragmentViewModel getViewModel() {
    // Returns mViewModel directly, which is null before any model is set.
    return mViewModel;
  }
}
