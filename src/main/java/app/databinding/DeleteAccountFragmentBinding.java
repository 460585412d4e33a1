/*
 * Declares the view fields of the delete-account screen and the static inflate methods that create
 * a concrete binding for that layout. The constructor only stores the views it is given and no
 * variables are declared, so callers reach the password input, warning text and delete button
 * directly through these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NotClickableLayoutBinding;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.TextInputField;
import com.services.onlia.sense.R;

public abstract class DeleteAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextInputField passwordInput;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final NotClickableLayoutBinding contentView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NaviIconToolbar toolbar;

  @NonNull
  public final TextView warningText;

  protected DeleteAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, TextInputField passwordInput, NotClickableLayoutBinding contentView,
      ScrollView scrollView, NaviIconToolbar toolbar, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.passwordInput = passwordInput;
    this.contentView = contentView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.warningText = warningText;
  }

  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so this overload behaves like the
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout, adding it to root only when attachToRoot is true, and returns
    // its binding cast to this type.
    return ViewDataBinding.<DeleteAccountFragmentBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }
}
