// Stand-in for androidx.databinding.DataBindingComponent, which the data binding annotation
// processor generates into each app and which is therefore not in the databinding library. The
// build here runs no annotation processor. The generated interface has one getter per class with
// instance binding adapters; the app's code calls none of them, so none is declared.
package androidx.databinding;

public interface DataBindingComponent {
}
