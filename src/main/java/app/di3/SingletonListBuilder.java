/*
 * Wraps one element in a read-only one-element list; a null element throws.
 */
package app.di3;

import java.util.List;

public final class SingletonListBuilder {
  public static <T> List<T> listOf(T element0) {
    return ImmutableListBuilder.buildList(element0);
  }
}
