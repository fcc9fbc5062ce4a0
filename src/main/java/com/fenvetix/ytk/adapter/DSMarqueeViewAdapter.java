/*
 * Feeds rows of MessageBean titles to an XMarqueeView. The view calls onCreateView to inflate an
 * item_ds_marqueeview row, then onBindView to put the title found at that position in mDatas, the
 * list kept by the base class, into the row's tv_marquee text.
 */
package com.fenvetix.ytk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.resp.MessageBean;
import com.velrorio.base.customview.xmarqueeview.XMarqueeView;

import lib.ui.base.widget.marquee.BaseMarqueeAdapter;

import java.util.List;

public class DSMarqueeViewAdapter extends BaseMarqueeAdapter<MessageBean> {
    private Context mContext;

    public DSMarqueeViewAdapter(List<MessageBean> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // A null parent means the row's root layout parameters are not resolved against the
        // marquee view when it inflates.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ds_marqueeview, null);
        return view;
    }

    @Override
    public void onBindView(View parent, View convertView, int position) {
        TextView tv = convertView.findViewById(R.id.tv_marquee);
        // position must be a valid index into mDatas, or get throws IndexOutOfBoundsException.
        tv.setText(mDatas.get(position).getTitle());
    }
}
