/*
 * Shows a list of models in a RecyclerView through one data binding item layout, and sends row
 * taps, long presses and two optional row buttons to listener interfaces. onCreateViewHolder
 * inflates the layout, and ItemViewHolder finds or creates its binding. onBindViewHolder goes
 * through bind, which puts the model into the binding and attaches the click handlers. The models
 * list is the shared state: setItems and clearItems replace it with a full refresh, while addItems
 * appends with a range notice. Listeners are public fields read only when a click happens, so they
 * can be set after rows are bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;

import com.google.android.material.button.MaterialButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a variable number of model objects.
 * <p>
 * The item layout must be a data binding layout; each model is set as
 * binding variable 2 of that layout.
 *
 * @param <T> A model class to use in the adapter.
 */
public class ModelAdapter<T> extends RecyclerView.Adapter {

    /**
     * Layout resource inflated for every row; if it has no binding, ItemViewHolder throws.
     */
    public final int layoutId;
    /**
     * getItemCount and bind read this list directly, so any change to it must be followed by a
     * notify call.
     */
    public List<T> models;
    /**
     * Gets whole-row taps; while null, taps skip it.
     */
    public OnItemClickListener<T> itemClickListener;
    /**
     * Gets row taps after itemClickListener, and also long presses.
     */
    public OnItemActionListener<T> itemActionListener;

    /**
     * Gets compare and review button taps, only from rows whose layout contains those buttons.
     */
    public OnItemButtonListener<T> buttonListener;

    public ModelAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.models = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
        }
        // Passing the parent with attachToRoot false applies the XML layout params, and lets
        // RecyclerView attach the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, then forces a full redraw.
     */
    public final void clearItems() {
        this.models = new ArrayList();
        notifyDataSetChanged();
    }

    public void addItems(List<? extends T> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "models");
        }
        // Read before addAll, because afterwards the count includes the new items; with 10
        // existing and 5 added this notifies the range (10, 5).
        int start = getItemCount();
        this.models.addAll(list);
        int size = list.size();
        notifyItemRangeInserted(start, size);
    }

    public void bind(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder == null) {
            Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        }
        // The position from RecyclerView indexes models directly.
        final T model = this.models.get(position);
        // With no binding, the row gets neither data nor any listeners.
        if (itemViewHolder.binding != null) {
            itemViewHolder.binding.setVariable(2, model);
            // Applies the model now rather than on the next frame, so a recycled row does not
            // briefly show its old data.
            itemViewHolder.binding.executePendingBindings();
            // Action code 0 routes to the row-click listeners; codes 1 and 2 below are the compare
            // and review buttons.
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(0, this, model, itemViewHolder));
            // Each button is looked up by id, so a layout without it simply gets no handler.
            if (((MaterialButton) itemViewHolder.itemView.findViewById(ViewIds.compare_button_phone_search)) != null) {
                ((MaterialButton) itemViewHolder.itemView.findViewById(ViewIds.compare_button_phone_search)).setOnClickListener(new ItemClickListener(1, this, model, itemViewHolder));
            }
            if (((MaterialButton) itemViewHolder.itemView.findViewById(ViewIds.review_button_button_phone_search)) != null) {
                ((MaterialButton) itemViewHolder.itemView.findViewById(ViewIds.review_button_button_phone_search)).setOnClickListener(new ItemClickListener(2, this, model, itemViewHolder));
            }
            // Returning true marks the long press as consumed, even with no listener, so a tap is
            // not also delivered.
            itemViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    OnItemActionListener<T> onItemActionListener = ModelAdapter.this.itemActionListener;
                    if (onItemActionListener == null) {
                        return true;
                    }
                    if (onItemActionListener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Position is read when the event happens, not at bind time, so it follows
                    // later moves; it can be NO_POSITION (-1) for a row that is being removed.
                    onItemActionListener.onItemLongClick(model, itemViewHolder.getAdapterPosition());
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is made by onCreateViewHolder, so the cast to ItemViewHolder holds for this adapter.
        bind((ItemViewHolder) holder, position);
    }

    /**
     * toMutableList copies the input, so a later addItems can append even when the caller passed a
     * read-only list.
     */
    public final void setItems(List<? extends T> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "models");
        }
        this.models = CollectionsKt.toMutableList(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the binding for one row and fails at construction if the inflated view is not a
     * binding layout.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
            // First tries a binding already attached to the view; otherwise it builds one from the
            // layout name stored in the root view's tag.
            ViewDataBinding viewBinding = DataBindingUtil.getBinding(view);
            if (viewBinding == null) {
                Object tag = view.getTag();
                if (tag instanceof String) {
                    String layoutName = (String) tag;
                    int layoutId = new app.core.AppDataBinderMapper().getLayoutId(layoutName);
                    // The mapper's result of 0 means the tag names no known layout, which leads to
                    // the exception.
                    if (layoutId != 0) {
                        viewBinding = new app.core.AppDataBinderMapper().getDataBinder(component, view, layoutId);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("View is not a binding layout. Tag: ");
                        sb.append(tag);
                        throw new IllegalArgumentException(sb.toString());
                    }
                } else {
                    throw new IllegalArgumentException("View is not a binding layout");
                }
            }
            this.binding = viewBinding;
        }
    }

    /**
     * Fields are held as Object and cast at click time; the action code picks which listener
     * methods run.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public final int action;
        public final Object adapter;
        public final Object item;
        public final Object holder;

        public ItemClickListener(int action, Object adapter, Object item, Object holder) {
            this.action = action;
            this.adapter = adapter;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            if (this.action != 0) {
                if (this.action != 1) {
                    if (this.action != 2) {
                        throw null;
                    } else if (((ModelAdapter) this.adapter).buttonListener != null) {
                        OnItemButtonListener<Object> onItemButtonListener = ((ModelAdapter) this.adapter).buttonListener;
                        if (onItemButtonListener != null) {
                            onItemButtonListener.onReviewClick(this.item, ((ItemViewHolder) this.holder).getAdapterPosition());
                        }
                    }
                } else if (((ModelAdapter) this.adapter).buttonListener != null) {
                    OnItemButtonListener<Object> compareListener = ((ModelAdapter) this.adapter).buttonListener;
                    if (compareListener != null) {
                        compareListener.onCompareClick(this.item, ((ItemViewHolder) this.holder).getAdapterPosition());
                    }
                }
            } else {
                // A row tap calls itemClickListener and then itemActionListener; either may be
                // null, and the other still runs.
                if (((ModelAdapter) this.adapter).itemClickListener != null) {
                    OnItemClickListener<Object> onItemClickListener = ((ModelAdapter) this.adapter).itemClickListener;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(this.item, ((ItemViewHolder) this.holder).getAdapterPosition());
                    }
                }
                if (((ModelAdapter) this.adapter).itemActionListener != null) {
                    OnItemActionListener<Object> onItemActionListener = ((ModelAdapter) this.adapter).itemActionListener;
                    if (onItemActionListener != null) {
                        onItemActionListener.onItemClick(this.item, ((ItemViewHolder) this.holder).getAdapterPosition());
                    }
                }
            }
        }
    }
}
