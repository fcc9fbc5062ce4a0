/*
 * Serves a RecyclerView from a list, or one placeholder row when needEmpty is set and the list is
 * null or empty. Row types come from ItemModel data where the item implements it, and DEFAULT
 * otherwise. However, every non-empty type inflates the same mLayoutId, so types affect only view
 * recycling. Binding is handed to mBindViewListener together with the row view and position.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.wtb.base.BaseViewHolder;
import com.fenvetix.ytk.R;

import java.util.List;

import app.callback.ViewBinder;

/**
 * List adapter: each row inflates mLayoutId and is filled by mBindViewListener. With needEmpty, an
 * empty list shows one EMPTY row inflated from emptyLayoutId.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDatas;
    protected int mLayoutId;
    protected ViewBinder<T> mBindViewListener;
    protected boolean needEmpty = true;
    protected int emptyLayoutId = R.layout.item_empty;
    private boolean needBackground = true;

    /**
     * false leaves the row views' own background; true gives every row a white one.
     */
    public void setNeedBackground(boolean needBackground) {
        this.needBackground = needBackground;
    }

    /**
     * This is checked in each adapter call, so the placeholder appears and disappears as the list
     * empties and refills, without a separate flag.
     */
    private boolean showEmpty() {
        return needEmpty && (mDatas == null || mDatas.isEmpty());
    }

    @Override
    public int getItemCount() {
        // An empty list reports 1 for the placeholder; with needEmpty false it reports 0.
        if (showEmpty()) {
            return 1;
        }
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return ItemModel.ItemType.EMPTY;
        }
        // This is reached only with a non-empty list, because an empty one has already returned
        // EMPTY or has a count of 0.
        T data = mDatas.get(position);
        if (data instanceof ItemModel) {
            return ((ItemModel) data).getItemType();
        }
        return ItemModel.ItemType.DEFAULT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == ItemModel.ItemType.EMPTY) {
            // Only the placeholder uses ItemViewHolder; every other row uses BaseViewHolder.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(emptyLayoutId, viewGroup, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(mLayoutId, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (showEmpty()) {
            return;
        }
        T data = mDatas.get(position);
        // The white background is skipped when the adapter-wide switch is off or when an ItemModel
        // row turns it off for itself.
        if (needBackground && !(data instanceof ItemModel && !((ItemModel) data).needBackground)) {
            holder.itemView.setBackgroundResource(R.color.white);
        }
        if (mBindViewListener != null) {
            mBindViewListener.onBindView(data, holder.itemView, position);
        }
    }
}
