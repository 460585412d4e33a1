/*
 * filter receives a collection of FormBuilder2 candidates and returns a collection of the same
 * element bound; size reports an int.
 */
package app.ui.editor;

import java.util.Collection;

public interface ItemFilter {
    Collection<? extends FormBuilder2> filter(Collection<? extends FormBuilder2> candidates);

    int size();
}
