/*
 * Concrete binding for fragment_companies: the constructor collects views into an eight-slot array
 * and passes six of them to the parent. It then clears the tags on the two remaining bound views
 * and schedules a first bind. Pending work lives in mDirtyFlags, read and written under
 * synchronized(this). invalidateAll and field changes set bits, hasPendingBindings tests for
 * nonzero, and executeBindings resets the flags to zero without writing to any view. The model
 * setter only stores the reference.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentCompaniesBindingImpl extends FragmentCompaniesBinding  {

    // 未包含变量视图
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    // 变量控件集合
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here, so they
        // hold the views found through the layout's binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    // 变更状态时是否刷新
    private long mDirtyFlags = -1L;

    //构建函数
    public FragmentCompaniesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 to 7, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCompaniesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the binding tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings is true right after
        // construction.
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
        // Only variable id 9 is accepted. Any other id leaves the model unchanged and returns
        // false.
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
        // Only stores the reference; the dirty flags are left as they are.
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
        // Only field id 0 marks the binding dirty; for example, flags of 0x2 become 0x3. Any other
        // field id returns false and changes nothing.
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
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll or
            // field change.
            mDirtyFlags = 0;
        }
    }
}
