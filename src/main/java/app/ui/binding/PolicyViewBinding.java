/*
 * Holds the single policy view of its layout and offers inflate methods that create the binding
 * through the data binding library. It declares no bindable variable, so it only gives typed
 * access to that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrano.insurance.view.customview.InsurancePolicyView;
import com.services.onlia.sense.R;


public abstract class PolicyViewBinding extends ViewDataBinding {
    @NonNull
    public final InsurancePolicyView policyView;

    protected PolicyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InsurancePolicyView policyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.policyView = policyView;
    }

    @NonNull
    public static PolicyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PolicyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent false, the container only supplies layout parameters for the root;
        // with true, the root is also added to the container. The cast assumes the library maps
        // this layout to a PolicyViewBinding subclass.
        return (PolicyViewBinding) ViewDataBinding.inflateInternal(inflater
            , R.layout.layout_insurance_connect_item, container, attachToParent, component);
    }
}
