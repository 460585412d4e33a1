package com.melriro.mobile.android.common;

/**
 * Generic callback with one parameter.
 *
 * @param <T> Type of parameter.
 */
public interface ResultCallback<T> {

  /**
   * Executed Callback.
   *
   * @param result Result.
   */
  void execute(Result<T> result);
}
