/*
 * Minimal supplier: get() returns a T, either fresh or shared depending on the implementation.
 */
package app.provider;

public interface Provider<T> {
    T get();
}
