/*
 * Abstract binding for the name editing screen. Final fields expose the save button, separator,
 * two text input fields, an included header binding, the scroll container, the toolbar and the
 * helper text. A subclass sets the bindable name-edit view model. Unlike the parameterless inflate
 * overloads in the sibling bindings, these take a parent and an attach flag and pass both straight
 * to the runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NotClickableLayoutBinding;
import app.presentation.account.NameEditViewModel;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

public abstract class FragmentEditNameBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputField firstNameField;

  @NonNull
  public final TextInputField lastNameField;

  /**
   * This comes from an included layout, so the field is itself a binding, and its views are
   * reached through it rather than being a plain view.
   */
  @NonNull
  public final NotClickableLayoutBinding headerView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView helperText;

  @Bindable
  protected NameEditViewModel viewModel;

  protected FragmentEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, View separator, TextInputField firstNameField,
      TextInputField lastNameField, NotClickableLayoutBinding headerView, ScrollView scrollContainer,
      NaviIconToolbar toolbar, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.separator = separator;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.headerView = headerView;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.helperText = helperText;
  }

  public abstract void setViewModel(@Nullable NameEditViewModel viewModel);

  @Nullable
  public NameEditViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Root may be null, and then attachToRoot has nothing to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater take layout params from it even when attachToRoot is false.
    return ViewDataBinding.<FragmentEditNameBinding>inflateInternal(inflater, R.layout.fragment_edit_name, root, attachToRoot, component);
  }
}
