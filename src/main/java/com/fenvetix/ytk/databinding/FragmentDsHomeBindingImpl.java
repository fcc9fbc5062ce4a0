/*
 * Concrete binding for fragment_ds_home: the constructor gathers views into a sixteen-slot array
 * and hands all sixteen to the parent in the parent's parameter order. It then clears the tag on
 * swipeLayout and schedules a first bind. mDirtyFlags, read and written under synchronized(this),
 * carries the pending-work state. invalidateAll and field changes set bits, hasPendingBindings
 * tests for nonzero, and executeBindings resets the flags to zero without writing to any view.
 * Setting the model only stores the reference.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentDsHomeBindingImpl extends FragmentDsHomeBinding  {

    // 未包含变量视图
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    // 变量控件集合
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids listed here get fixed slots; for example, R.id.tv_total lands in slot 5 and is
        // passed on as tvTotal. Slot 0 is not listed, so it is filled through the layout's binding
        // tag, and that view becomes swipeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.cd_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.tv_total, 5);
        sViewsWithIds.put(R.id.tv_total_unit, 6);
        sViewsWithIds.put(R.id.tv_withdraw, 7);
        sViewsWithIds.put(R.id.tv_no_withdraw, 8);
        sViewsWithIds.put(R.id.tv_company, 9);
        sViewsWithIds.put(R.id.ts_notice, 10);
        sViewsWithIds.put(R.id.recycler_top, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.rl_bar, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.iv_msg, 15);
    }

    // 变更状态时是否刷新
    private long mDirtyFlags = -1L;

    //构建函数
    public FragmentDsHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15, where 15 is the highest index in sViewsWithIds
        // (iv_msg).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentDsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. So slot 3 comes first as
        // appBarLayout, and slot 0 appears ninth as swipeLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.xmarqueeview.XMarqueeView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // swipeLayout carried the binding tag used to locate it, and clearing that tag leaves the
        // view tag free.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    //变量失效后将刷新绑定
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    //校验是否还有遗留数据未更新
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //按变量ID设置变量
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 9. Any other id stores nothing and returns false, so the caller
        // can tell the variable was not set.
        if (9 == variableId) {
            setDsHomeModel((com.fenvetix.ytk.viewmodel.DSHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    //设置变量
    @Override
    public void setDsHomeModel(@Nullable com.fenvetix.ytk.viewmodel.DSHomeModel DsHomeModel) {
        // Only stores the reference; the dirty flags are left untouched.
        mDsHomeModel = DsHomeModel;
    }

    //字段变更时标记刷新
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDsHomeModel((com.fenvetix.ytk.viewmodel.DSHomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDsHomeModel(com.fenvetix.ytk.viewmodel.DSHomeModel DsHomeModel, int fieldId) {
        // Field id 0 ORs in bit 0x1 and returns true; for example, flags of 0x0 become 0x1. Other
        // field ids return false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    //绑定执行
    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next invalidateAll or
            // field change.
            mDirtyFlags = 0;
        }
    }
}
