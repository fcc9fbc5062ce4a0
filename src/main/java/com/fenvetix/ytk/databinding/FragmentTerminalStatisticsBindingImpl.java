/*
 * Binds the terminal statistics layout to a TerminalStatisticsModel: four string fields of the
 * model's PosTotalTotalBean are written into four TextViews, and the other views go to the parent
 * constructor. Setting the model through setTerminalStatisticsModel or setVariable registers it at
 * local slot 0, sets a dirty bit and requests a rebind. Notifications from the model arrive at
 * onFieldChange and set bits as well. executeBindings takes and clears the mask under the lock,
 * reads the bean once, and rewrites all four texts whenever any bit is set.
 */
package com.fenvetix.ytk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;

public class FragmentTerminalStatisticsBindingImpl extends FragmentTerminalStatisticsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 23 hold views found by id. Slots 0 to 5 have no entry here: they are the
        // root, a LinearLayout and the four TextViews that receive model text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.cd_layout, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.tm_all, 10);
        sViewsWithIds.put(R.id.tm_pos_big, 11);
        sViewsWithIds.put(R.id.tm_pos, 12);
        sViewsWithIds.put(R.id.tv_activation, 13);
        sViewsWithIds.put(R.id.rl_pos_deposit, 14);
        sViewsWithIds.put(R.id.tv_pos_deposit_title, 15);
        sViewsWithIds.put(R.id.rl_pos, 16);
        sViewsWithIds.put(R.id.tv_pos_title, 17);
        sViewsWithIds.put(R.id.rl_pos_trad_deposit, 18);
        sViewsWithIds.put(R.id.tv_pos_trad_deposit_title, 19);
        sViewsWithIds.put(R.id.rl_pos_trad, 20);
        sViewsWithIds.put(R.id.tv_pos_trad_title, 21);
        sViewsWithIds.put(R.id.pie_view, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    /**
     * mapBindings fills 24 slots, indices 0 to 23; 23 is the highest index used in the private
     * constructor.
     */
    public FragmentTerminalStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // tvPosDepositElect is slot 2, tvPosElect is 3, tvPosTradDeposit is 4 and tvPosTrad is 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[7]
            , (com.velrorio.base.customview.pieview.PieView) bindings[22]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.velrorio.base.customview.TerminalView) bindings[10]
            , (com.velrorio.base.customview.TerminalView) bindings[12]
            , (com.velrorio.base.customview.TerminalView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The four TextViews that executeBindings writes have their tags cleared here, together
        // with the two unnamed containers above.
        this.tvPosDepositElect.setTag(null);
        this.tvPosElect.setTag(null);
        this.tvPosTrad.setTag(null);
        this.tvPosTradDeposit.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set and schedules a pass, so all four texts are first written as
        // null before any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because executeBindings treats any
                // bit within 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a dirtying call until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is handled; any other id returns false without touching state.
        if (45 == variableId) {
            setTerminalStatisticsModel((com.fenvetix.ytk.viewmodel.TerminalStatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTerminalStatisticsModel(com.fenvetix.ytk.viewmodel.TerminalStatisticsModel TerminalStatisticsModel) {
        // Unregisters the previous model from slot 0 and registers this one. Passing null only
        // drops the listener, and the next pass then writes null to all four texts.
        updateRegistration(0, TerminalStatisticsModel);
        this.mTerminalStatisticsModel = TerminalStatisticsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalStatisticsModel((com.fenvetix.ytk.viewmodel.TerminalStatisticsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalStatisticsModel(com.fenvetix.ytk.viewmodel.TerminalStatisticsModel TerminalStatisticsModel, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 29 sets bit 0x2. Any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a change that arrives during the view update sets
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ytk.viewmodel.TerminalStatisticsModel TerminalStatisticsModel = mTerminalStatisticsModel;
        java.lang.String posTotalTotalBeanDqDeposit = null;
        java.lang.String posTotalTotalBeanDqDepositNone = null;
        java.lang.String posTotalTotalBeanDepositNone = null;
        java.lang.String posTotalTotalBeanDeposit = null;
        com.fenvetix.ytk.resp.PosTotalTotalBean posTotalTotalBean = null;

        // All three bits share this one branch: a full invalidation, a new model or a changed bean
        // each re-read the bean and refresh every text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (TerminalStatisticsModel != null) {
                    // read TerminalStatisticsModel.posTotalTotalBean
                    posTotalTotalBean = TerminalStatisticsModel.getPosTotalTotalBean();
                }


                // A null model or a null bean leaves all four strings null, which clears the
                // texts. For a bean whose deposit is "12" and dqDeposit is "3", tvPosTradDeposit
                // shows 12 and tvPosDepositElect shows 3.
                if (posTotalTotalBean != null) {
                    // read TerminalStatisticsModel.posTotalTotalBean.dqDeposit
                    posTotalTotalBeanDqDeposit = posTotalTotalBean.getDqDeposit();
                    // read TerminalStatisticsModel.posTotalTotalBean.depositNone
                    posTotalTotalBeanDepositNone = posTotalTotalBean.getDepositNone();
                    // read TerminalStatisticsModel.posTotalTotalBean.dqDepositNone
                    posTotalTotalBeanDqDepositNone = posTotalTotalBean.getDqDepositNone();
                    // read TerminalStatisticsModel.posTotalTotalBean.deposit
                    posTotalTotalBeanDeposit = posTotalTotalBean.getDeposit();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mapping: dqDeposit goes to tvPosDepositElect, dqDepositNone to tvPosElect,
            // depositNone to tvPosTrad, and deposit to tvPosTradDeposit.
            TextViewBindingAdapter.setText(this.tvPosDepositElect, posTotalTotalBeanDqDeposit);
            TextViewBindingAdapter.setText(this.tvPosElect, posTotalTotalBeanDqDepositNone);
            TextViewBindingAdapter.setText(this.tvPosTrad, posTotalTotalBeanDepositNone);
            TextViewBindingAdapter.setText(this.tvPosTradDeposit, posTotalTotalBeanDeposit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): terminalStatisticsModel._all
        flag 1 (0x2L): terminalStatisticsModel.posTotalTotalBean
        flag 2 (0x4L): null
    flag mapping end*/
}
