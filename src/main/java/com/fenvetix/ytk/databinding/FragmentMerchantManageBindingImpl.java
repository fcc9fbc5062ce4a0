/*
 * Wires the fragment_merchant_manage tree into the eight superclass fields and keeps dirty-bit
 * bookkeeping, but no model value ever reaches a view, because executeBindings only clears the
 * mask. The constructor maps the views, clears the tags on the two tag-located layouts, stores the
 * binding on the root and invalidates. Change callbacks for slot 0 set bit 0x1, while
 * setMerchantManageModel just keeps the reference.
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MerchantManageModel;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public class FragmentMerchantManageBindingImpl extends FragmentMerchantManageBinding  {
	
	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 2 to 9. Slots 0 and 1 hold the tag-located RelativeLayout and
		// LinearLayout kept privately below.
		sViewsWithIds.put(R.id.tm_add_merchant, 2);
		sViewsWithIds.put(R.id.tm_query, 3);
		sViewsWithIds.put(R.id.tm_modify, 4);
		sViewsWithIds.put(R.id.tm_status, 5);
		sViewsWithIds.put(R.id.tm_analyse, 6);
		sViewsWithIds.put(R.id.tm_union, 7);
		sViewsWithIds.put(R.id.tm_query_acquiring_bank, 8);
		sViewsWithIds.put(R.id.tm_information_update_management, 9);
	}
	// views
	@NonNull private final RelativeLayout mboundView0;
	@NonNull private final LinearLayout mboundView1;
	// runtime
	@NonNull private long mDirtyFlags = -1L;
	
	public FragmentMerchantManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 slots, indices 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	
	private FragmentMerchantManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order. For example, tmAnalyse
		// takes slot 6 while slots 3 to 5 go to later parameters.
		super(bindingComponent, root, 1
			, (com.velrorio.base.customview.TerminalItemView) bindings[2]
			, (com.velrorio.base.customview.TerminalItemView) bindings[6]
			, (com.velrorio.base.customview.TerminalItemView) bindings[9]
			, (com.velrorio.base.customview.TerminalItemView) bindings[4]
			, (com.velrorio.base.customview.TerminalItemView) bindings[3]
			, (com.velrorio.base.customview.TerminalItemView) bindings[8]
			, (com.velrorio.base.customview.TerminalItemView) bindings[5]
			, (com.velrorio.base.customview.TerminalItemView) bindings[7]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		// Lets later bind calls on the root return this binding. invalidateAll then schedules the
		// first pass.
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public void invalidateAll() {
		synchronized(this) {
				// Overwrites rather than ORs, so only bit 0x2 remains pending.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero mask reports pending work, including the initial -1L.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the only slot id handled. A true result asks the base class to rebind.
				return onChangeMerchantManageModel((com.fenvetix.ytk.viewmodel.MerchantManageModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMerchantManageModel(MerchantManageModel MerchantManageModel, int fieldId) {
		// Only a whole-object change, field id 0, marks bit 0x1.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 22 is the only one handled. Others return false.
		if (22 == variableId) {
			setMerchantManageModel((com.fenvetix.ytk.viewmodel.MerchantManageModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override public void setMerchantManageModel(@Nullable MerchantManageModel MerchantManageModel) {
		// No observer registration, dirty bit or rebind follows the store.
		this.mMerchantManageModel = MerchantManageModel;
	}
	
	@Override public void executeBindings() {
		synchronized(this) {
			// Clearing the mask is the whole pass. No view is updated.
			mDirtyFlags = 0;
		}
	}
}
