/*
 * Receives row taps with the tapped model and its adapter position.
 */
package app.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
