/*
 * Single-method test that FilterIterator uses to accept or reject each element.
 */
package app.functional;

public interface Predicate<T> {
    boolean test(T t);
}
