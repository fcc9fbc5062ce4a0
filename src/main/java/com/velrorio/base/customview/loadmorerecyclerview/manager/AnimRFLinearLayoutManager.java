/*
 * Builds a LinearLayoutManager with its default vertical, non-reversed layout, which passes the
 * LinearLayoutManager check LoadMoreRecyclerView uses for end-of-list detection.
 */
package com.velrorio.base.customview.loadmorerecyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager for LoadMoreRecyclerView.
 */
public class AnimRFLinearLayoutManager extends LinearLayoutManager {

    public AnimRFLinearLayoutManager(Context context) {
        super(context);
    }
}
