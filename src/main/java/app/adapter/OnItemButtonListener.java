/*
 * Receives compare and review button taps with the row's model and position.
 */
package app.adapter;

public interface OnItemButtonListener<T> {
    void onCompareClick(T item, int position);

    void onReviewClick(T item, int position);
}
