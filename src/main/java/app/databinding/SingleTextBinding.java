/*
 * Abstract data-binding base exposing one TextView, set once through the protected constructor
 * alongside the usual ViewDataBinding arguments.
 */
package app.databinding;

import androidx.annotation.NonNull;

public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  protected SingleTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
