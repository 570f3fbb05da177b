/*
 * Lists the signed-in user's history from the Firestore collection history/<uid>/userHistory,
 * newest first by "timestamp", in a RecyclerView backed by a ModelAdapter. onCreate binds the
 * layout and attaches the adapter, then calls loadHistory. loadHistory also runs on each
 * pull-to-refresh through refreshHistory. loadHistory keeps at most one live snapshot listener,
 * stored in historyRegistration, and onDestroy removes it. The snapshot callback decides between
 * the item list, an empty state and a no-connection state, and always stops the refresh spinner.
 * onClickSwitchDeleteAction flips deleteMode and rebinds every row.
 */
package com.fleeksoft.app.simly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.model.remote.DataCallback;
import com.fleeksoft.app.simly.model.remote.HistoryModel;
import com.fleeksoft.app.simly.model.remote.RemoteResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import app.adapter.ModelAdapter;
import app.databinding.ActivityHistoryBinding;
import app.firestore.FirestoreService;
import app.firestore.HistoryQueryListener;
import app.ui.listeners.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HistoryActivity extends BaseActivity {
    /**
     * Set in onCreate. getBinding throws if it is read before then.
     */
    public ActivityHistoryBinding binding;
    /**
     * Created in onCreate before loadHistory runs, because the snapshot callback writes into it.
     */
    public ModelAdapter<HistoryModel> adapter;
    /**
     * Flipped only while the adapter holds at least one item.
     */
    public boolean deleteMode;
    /**
     * The current snapshot listener, or null until loadHistory first attaches one.
     */
    private ListenerRegistration historyRegistration;

    /**
     * Each call attaches a new snapshot listener in place of the previous one; onDestroy removes
     * the last.
     */
    public final void loadHistory() {
        ActivityHistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            SwipeRefreshLayout refreshLayout = binding.swipeRefreshLayout;
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.swipeRefreshLayout");
            // The spinner is turned on here and turned off at the end of every callback, whatever
            // the result.
            refreshLayout.setRefreshing(true);
            FirestoreService service = App.sessionManager;
            // Every snapshot ends with the refresh indicator cleared. A non-empty result replaces
            // the adapter items. An empty or null result shows the "no history" state. A failure
            // shows the no-internet state.
            DataCallback<HistoryModel> callback = new DataCallback<HistoryModel>(HistoryModel.class) {
                @Override
                public void onResponse(RemoteResult<HistoryModel> result) {
                    List<HistoryModel> list;
                    if (result.isSuccessful()) {
                        list = result.getData();
                        // A successful result with null data is treated like an empty list.
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        if (!list.isEmpty()) {
                            ModelAdapter<HistoryModel> adapter = HistoryActivity.this.adapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }

                            adapter.setItems(list);
                            HistoryActivity.this.getBinding().layoutEmptyState.setVisibility(View.GONE);
                        } else {
                            // Clearing the items keeps rows from an earlier snapshot from showing
                            // behind the "no history" state.
                            HistoryActivity.this.adapter.clearItems();
                            RelativeLayout emptyStateLayout = HistoryActivity.this.getBinding().layoutEmptyState;
                            Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.layoutEmptyState");
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            HistoryActivity.this.getBinding().imageEmptyState.setImageResource(R.drawable.icon_package_empty_state);
                            HistoryActivity.this.getBinding().emptyStateText.setText(R.string.no_history);
                        }
                    } else {
                        // On failure the current items stay in the adapter and the no-internet
                        // state is shown over them.
                        RelativeLayout emptyStateLayout = HistoryActivity.this.getBinding().layoutEmptyState;
                        Intrinsics.checkNotNullExpressionValue(emptyStateLayout, "binding.layoutEmptyState");
                        emptyStateLayout.setVisibility(View.VISIBLE);
                        HistoryActivity.this.getBinding().imageEmptyState.setImageResource(R.drawable.no_internet_icon);
                        HistoryActivity.this.getBinding().emptyStateText.setText(R.string.no_internet_connection);
                    }

                    SwipeRefreshLayout refreshLayout = HistoryActivity.this.getBinding().swipeRefreshLayout;
                    Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.swipeRefreshLayout");
                    refreshLayout.setRefreshing(false);
                }
            };
            FirebaseFirestore firestoreDb = service.firestore;
            StringBuilder builder = new StringBuilder("history/");
            FirebaseAuth auth = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
            FirebaseUser currentUser = auth.getCurrentUser();
            // With no signed-in user a NullPointerException is thrown before any query runs, and
            // the spinner stays on.
            if (currentUser == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(currentUser, "FirebaseAuth.getInstance().currentUser!!");
            // For example, uid "abc" gives the collection path "history/abc/userHistory".
            Query historyRef = firestoreDb.collection(builder.append(currentUser.getUid()).append("/userHistory").toString());
            Intrinsics.checkNotNullExpressionValue(historyRef, "firestoreDb.collection(\"\u2026r!!.uid + \"/userHistory\")");
            Query orderedRef = historyRef.orderBy("timestamp", Query.Direction.DESCENDING);
            Intrinsics.checkNotNullExpressionValue(orderedRef, "historyRef.orderBy(\"time\u2026ery.Direction.DESCENDING)");
            // The old registration is removed first so repeated refreshes don't stack listeners
            // that each call the callback.
            if (historyRegistration != null) {
                historyRegistration.remove();
            }
            historyRegistration = orderedRef.addSnapshotListener(new HistoryQueryListener<>(callback));
        }
    }

    public final void onClickSwitchDeleteAction(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        ModelAdapter<HistoryModel> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (adapter.getItemCount() > 0) {
            // XOR with true inverts the flag, the same as !deleteMode.
            deleteMode = deleteMode ^ true;
            adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                int itemCount = adapter.getItemCount();
                // Rebinds every position, for example 0 to 4 with five items, so each row is bound
                // again after the toggle.
                adapter.notifyItemRangeChanged(0, itemCount);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns its binding in one call.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_history);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "DataBindingUtil.setConte….layout.activity_history)");
        this.binding = (ActivityHistoryBinding) viewBinding;
        this.adapter = new ModelAdapter<>(R.layout.layout_history_item);
        ActivityHistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        ModelAdapter<HistoryModel> adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter must be attached before loadHistory, because results are pushed into it.
        recyclerView.setAdapter(adapter);
        this.loadHistory();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        String title = this.getString(R.string.transaction_history);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.transaction_history)");
        setupToolbar(toolbar, title);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Pull-to-refresh takes the same path as onCreate, so the existing listener is
                // replaced, not duplicated.
                HistoryActivity.refreshHistory(HistoryActivity.this);
            }
        });
    }

    /**
     * Used by the snapshot callback so that a missing binding fails with a named error.
     */
    public final ActivityHistoryBinding getBinding() {
        ActivityHistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the registration stops snapshot callbacks from touching views after the
        // activity is destroyed.
        if (historyRegistration != null) {
            historyRegistration.remove();
        }
    }

    /**
     * Static entry point used by the refresh listener. It only forwards to loadHistory.
     */
    public static final void refreshHistory(HistoryActivity activity) {
        activity.loadHistory();
    }
}
