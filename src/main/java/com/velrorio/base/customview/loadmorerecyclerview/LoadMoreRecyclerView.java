/*
 * Adds paging to a RecyclerView by watching downward scrolls. When the last adapter row is
 * visible, loading is enabled, no load is in flight and a listener is set, it marks itself loading
 * and calls onLoadMore once. The loading flag blocks further calls until loadMoreComplete or
 * setError clears it. If neither is called, no later load is ever requested. Every adapter passed
 * in is wrapped so a zero-height header sits at position 0, and the inner adapter's change
 * notifications are moved one position down.
 */
package com.velrorio.base.customview.loadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with paging state. Scrolling to the last row calls onLoadMore while load-more is
 * enabled and no load is running; loadMoreComplete (or setError) ends the load. The listener
 * itself advances page; pull-to-refresh comes from the surrounding refresh layout.
 * The list keeps one empty header row before the adapter's rows, so getAdapter() counts a row's
 * index + 1 (as the callers' notifyItemChanged does).
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private int page = 0;
    /**
     * Fixed at 10 and only exposed through getPageSize; the view does not use it itself.
     */
    private final int pageSize = 10;
    private boolean loadMoreEnable = true;
    /**
     * Stored only; nothing here reads it.
     */
    private boolean refreshEnable = true;
    private boolean error = false;
    private boolean loading = false;
    private LoadDataListener loadDataListener;

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolling; layout passes and upward scrolls never
                // start a load.
                if (dy > 0 && loadMoreEnable && !loading && loadDataListener != null && atLastRow()) {
                    // The flag is set before the callback, so scroll events during the call cannot
                    // start a second load.
                    loading = true;
                    loadDataListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Any non-null adapter is wrapped, so getAdapter() returns the wrapper, not the adapter
        // that was passed in.
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    private boolean atLastRow() {
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        // Detection needs a LinearLayoutManager (or subclass); with any other manager no load is
        // ever triggered.
        if (!(manager instanceof LinearLayoutManager) || adapter == null) {
            return false;
        }
        // The count includes the header: 10 rows give 11 items, so position 10 triggers. With no
        // rows, the count is 1 and the -1 that findLastVisibleItemPosition returns for an empty
        // layout does not match.
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The number of the first page; page starts from it.
     */
    public void setStart(int start) {
        // This sets the same field as setPage; the two differ only in name.
        this.page = start;
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Marks the last load as failed (or not); either way the load is over, so the next scroll to
     * the end tries again.
     */
    public void setError(boolean error) {
        this.error = error;
        this.loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /** The wrapped adapter behind one empty header row; its changes reach the list one row down. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class HeaderAdapter extends Adapter<ViewHolder> {
        // The header's view type; inner adapters must not return Integer.MIN_VALUE as a type, or
        // their rows would be built as headers.
        private static final int HEADER = Integer.MIN_VALUE;
        private final Adapter inner;
        private final AdapterDataObserver observer;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // The observer is kept so it can be removed on detach. Each new wrapper from
            // setAdapter registers its own.
            inner.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A move is passed on as a single item move with both positions shifted by the
                    // header.
                    notifyItemMoved(from + 1, to + 1);
                }
            });
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            // Once detached, the inner adapter's changes no longer reach this list.
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == HEADER) {
                View header = new View(parent.getContext());
                // A full-width, zero-height plain View, so the header takes a position but shows
                // nothing.
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The header has nothing to bind; every other position is shifted back by one for the
            // inner adapter.
            if (position > 0) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }
    }

    public interface LoadDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
