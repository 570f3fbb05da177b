/*
 * Produces a Numbered item from its integer number.
 */
package app.proto.lite;

public interface ItemFactory<T extends Numbered> {
    T createItem(int number);
}
