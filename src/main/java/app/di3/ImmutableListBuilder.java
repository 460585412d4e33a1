/*
 * Copies its arguments into a read-only list, rejecting null elements.
 */
package app.di3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder {
  /**
   * buildList("a", "b") gives [a, b], on which add throws UnsupportedOperationException. A null
   * element throws NullPointerException, and no arguments give an empty list.
   */
  public static <T> List<T> buildList(T... elements) {
    List<T> list = new ArrayList<>(elements.length);
    for (T element : elements) {
      list.add(Objects.requireNonNull(element));
    }
    return Collections.unmodifiableList(list);
  }
}
