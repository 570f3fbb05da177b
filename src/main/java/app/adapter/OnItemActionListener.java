/*
 * Receives row taps and long presses with the model and its position.
 */
package app.adapter;

public interface OnItemActionListener<T> {
    void onItemClick(T item, int position);

    void onItemLongClick(T item, int position);
}
