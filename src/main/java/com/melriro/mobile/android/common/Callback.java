package com.melriro.mobile.android.common;

/**
 * Callback with one parameter and no result value.
 *
 * @param <T> Type of parameter. Use {@code Void} if undefined.
 */
public interface Callback<T> {

  /**
   * Executed Callback.
   *
   * @param value Result.
   */
  void execute(T value);
}
