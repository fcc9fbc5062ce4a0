/*
 * Base for the adapters XMarqueeView reads: it counts the data, and subclasses create and bind one
 * view per position.
 */
package lib.ui.base.widget.marquee;

import android.view.View;

import com.velrorio.base.customview.xmarqueeview.XMarqueeView;

import java.util.List;

/**
 * Supplies the item views of an XMarqueeView.
 */
public abstract class BaseMarqueeAdapter<T> {
    protected List<T> mDatas;

    public BaseMarqueeAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getItemCount() {
        // A null list counts as 0 items, so the marquee shows nothing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);
}
