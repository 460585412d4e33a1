/*
 * Declares the abstract data binding for a policy document list item: a document name text, an
 * icon and a bindable PolicyDocument. Subclasses supply the views and implement setPolicyDocument,
 * and the inflate overloads inflate R.layout.layout_insurance_policy_details_document_list_item
 * under an optional parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.core.data.model.dto.insurance.feature.PolicyDocument;
import com.services.onlia.sense.R;


public abstract class PolicyDocumentBinding extends ViewDataBinding {
  @NonNull
  public final TextView documentName;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the bound document read by getPolicyDocument; a setPolicyDocument implementation must
   * store its argument here.
   */
  @Bindable
  protected PolicyDocument mPolicyDocument;

  protected PolicyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView documentName, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentName = documentName;
    this.icon = icon;
  }

  public abstract void setPolicyDocument(@Nullable PolicyDocument policyDocument);

  @Nullable
  public PolicyDocument getPolicyDocument() {
    return mPolicyDocument;
  }

  @NonNull
  public static PolicyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PolicyDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root; when it is false the parent
    // only guides inflation.
    return ViewDataBinding.<PolicyDocumentBinding>inflateInternal(inflater, R.layout.layout_insurance_policy_details_document_list_item, root, attachToRoot, component);
  }
}
