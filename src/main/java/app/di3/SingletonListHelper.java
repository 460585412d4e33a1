/*
 * Gives the same read-only one-element list as SingletonListBuilder, with null rejected.
 */
package app.di3;

import java.util.List;

public final class SingletonListHelper {
  public static <T> List<T> listOf(T element0) {
    return ImmutableListBuilder.buildList(element0);
  }
}
