/*
 * Abstract data-binding base that holds one bindable, nullable Integer value for subclasses and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.Bindable;

public abstract class BindableBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected java.lang.Integer value;

  protected BindableBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
