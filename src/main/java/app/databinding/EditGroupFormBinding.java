/*
 * Defines the view fields and four bindable variables of a group editing form: a name, a group
 * members response, a group label and a visible flag. The setters are abstract, so a subclass
 * stores each value and binds it. The static inflate methods create that subclass for the form
 * layout. Views come in through the constructor and are final, while the variables stay null until
 * their setters run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.androidcore.customview.TextInputField;
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse;
import com.cyrano.sense.presentation.customview.GroupMemberView;
import com.services.onlia.sense.R;

public abstract class EditGroupFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextInputField nameInput;

  @NonNull
  public final GroupMemberView memberView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView descriptionView;

  /**
   * The bindable fields are protected so the implementing subclass can read them during its
   * binding pass.
   */
  @Bindable
  protected String name;

  @Bindable
  protected GroupLeaderboardMembersResponse group;

  @Bindable
  protected String groupLabel;

  /**
   * A boxed Boolean, so it can also be null, which is a separate state from false.
   */
  @Bindable
  protected Boolean visible;

  protected EditGroupFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextInputField nameInput, GroupMemberView memberView,
      TextView countView, Button saveButton, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.nameInput = nameInput;
    this.memberView = memberView;
    this.countView = countView;
    this.saveButton = saveButton;
    this.descriptionView = descriptionView;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setGroup(
      @Nullable GroupLeaderboardMembersResponse group);

  public abstract void setGroupLabel(@Nullable String groupLabel);

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static EditGroupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditGroupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the form layout, adding it to root only when attachToRoot is true, and returns the
    // binding as this type.
    return ViewDataBinding.<EditGroupFormBinding>inflateInternal(inflater, R.layout.edit_group_form_layout, root, attachToRoot, component);
  }
}
