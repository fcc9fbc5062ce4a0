/*
 * Concrete binding for fragment_ds_main: the constructor gathers views into a six-slot array and
 * passes all six to the parent. It then clears the tag on container and schedules a first bind.
 * mDirtyFlags, guarded by synchronized(this), records pending work. invalidateAll and changes on
 * local field 0 set bits, hasPendingBindings tests for nonzero, and executeBindings resets the
 * flags to zero without writing to any view. setMain only stores the reference.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.fenvetix.ytk.R;

public class FragmentDsMainBindingImpl extends FragmentDsMainBinding  {

    // 未包含变量视图
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    // 变量控件集合
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not listed, so it holds the tag-found view that becomes container; the other
        // five views are located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.host_fragment, 1);
        sViewsWithIds.put(R.id.tv_mode, 2);
        sViewsWithIds.put(R.id.radio_tab, 3);
        sViewsWithIds.put(R.id.rb_tab_home, 4);
        sViewsWithIds.put(R.id.rb_tab_personal, 5);
    }

    // 变更状态时是否刷新
    private long mDirtyFlags = -1L;

    //构建函数
    public FragmentDsMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots cover indices 0 to 5, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so tvMode from slot 2 is passed last.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the binding tag that was used to locate container during mapping.
        this.container.setTag(null);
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
        // Only variable id 21 is accepted. Other ids return false and leave mMain unchanged.
        if (21 == variableId) {
            setMain((com.fenvetix.ytk.viewmodel.MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    //设置变量
    @Override
    public void setMain(@Nullable com.fenvetix.ytk.viewmodel.MainModel Main) {
        mMain = Main;
    }

    //字段变更时标记刷新
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMain((com.fenvetix.ytk.viewmodel.MainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMain(com.fenvetix.ytk.viewmodel.MainModel Main, int fieldId) {
        // Field id 0 ORs in 0x1 and returns true; for example, flags of 0x2 become 0x3. Any other
        // field id returns false.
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
