/*
 * Binds fragment_merchant and keeps the TextView in slot 2 showing the model's total element count
 * as text. setMerchantModel registers the model in observable slot 0, sets bit 0x1 and requests a
 * rebind. Property callbacks through onFieldChange set 0x1 or 0x2, and invalidateAll sets 0x4.
 * executeBindings takes a snapshot of the mask and clears it under the lock. If any of the three
 * bits was set, it reads getTotalElements and writes the result into that view outside the lock.
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MerchantModel;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public class FragmentMerchantBindingImpl extends FragmentMerchantBinding  {
	
	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Id-located views occupy slots 3 to 19. Slots 0, 1 and 2 are found through binding tags
		// and kept in the private mboundView fields.
		sViewsWithIds.put(R.id.dl_layout, 3);
		sViewsWithIds.put(R.id.et_query, 4);
		sViewsWithIds.put(R.id.ll_filter, 5);
		sViewsWithIds.put(R.id.iv_filter, 6);
		sViewsWithIds.put(R.id.swipe_layout, 7);
		sViewsWithIds.put(R.id.header, 8);
		sViewsWithIds.put(R.id.recyclerView, 9);
		sViewsWithIds.put(R.id.ll_right, 10);
		sViewsWithIds.put(R.id.gv_return, 11);
		sViewsWithIds.put(R.id.gv_type, 12);
		sViewsWithIds.put(R.id.gv_status, 13);
		sViewsWithIds.put(R.id.tv_confirm_status, 14);
		sViewsWithIds.put(R.id.gv_confirm_status, 15);
		sViewsWithIds.put(R.id.tv_pics, 16);
		sViewsWithIds.put(R.id.gv_pics, 17);
		sViewsWithIds.put(R.id.tv_reset, 18);
		sViewsWithIds.put(R.id.tv_ok, 19);
	}
	// views
	@NonNull private final RelativeLayout mboundView0;
	@NonNull private final LinearLayout mboundView1;
	// Receives the total-element text in executeBindings.
	@NonNull private final TextView mboundView2;
	// runtime
	@NonNull private long mDirtyFlags = -1L;
	
	public FragmentMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 20 slots, indices 0 to 19.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	
	private FragmentMerchantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot, id 0, which updateRegistration in setMerchantModel fills.
		super(bindingComponent, root, 1
			, (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
			, (com.velrorio.base.customview.ClearEditText) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[15]
			, (androidx.recyclerview.widget.RecyclerView) bindings[17]
			, (androidx.recyclerview.widget.RecyclerView) bindings[11]
			, (androidx.recyclerview.widget.RecyclerView) bindings[13]
			, (androidx.recyclerview.widget.RecyclerView) bindings[12]
			, (com.scwang.smart.refresh.header.MaterialHeader) bindings[8]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[10]
			, (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[18]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		// Storing the binding on the root lets later bind calls return it. invalidateAll then
		// forces the first executeBindings to fill the count text.
		setRootTag(root);
		invalidateAll();
	}
	
	@Override public void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 stands for full invalidation, and 0x1 and 0x2 come from model changes.
				// The 0x7 mask in executeBindings covers all three.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 holds the model registered by setMerchantModel. Returning true asks the
				// base class to rebind.
				return onChangeMerchantModel((com.fenvetix.ytk.viewmodel.MerchantModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMerchantModel(MerchantModel MerchantModel, int fieldId) {
		// Field id 0 (whole model) sets 0x1 and id 54 sets 0x2. Any other property returns false,
		// so the view is not refreshed for it.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 54) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	@Override public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 23 is the only one accepted. Any other id returns false.
		if (23 == variableId) {
			setMerchantModel((com.fenvetix.ytk.viewmodel.MerchantModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override public void setMerchantModel(@Nullable MerchantModel MerchantModel) {
		// Moves the slot 0 listener from any previous model to this one. With null, the old
		// listener is dropped and nothing new is observed.
		updateRegistration(0, MerchantModel);
		this.mMerchantModel = MerchantModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Reports the change of variable 23 to observers of this binding before the rebind is
		// scheduled.
		notifyPropertyChanged(23);
		super.requestRebind();
	}
	
	@Override public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking the snapshot and clearing under the lock means changes that arrive during the
			// view update set fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MerchantModel merchantModel = mMerchantModel;
		java.lang.String androidXDatabindingViewDataBindingSafeUnboxMerchantModelTotalElements = null;
		// After invalidateAll the mask is 0x4, and 0x4 & 0x7 is nonzero, so the text is refreshed.
		// A snapshot of 0 skips all view work.
		if ((dirtyFlags & 0x7L) != 0) {
			
				java.lang.Integer totalElements = null;
			if ((dirtyFlags & 0x7L) != 0) {
					// A null model leaves totalElements null.
					if (merchantModel != null) {
						// read merchantModel.totalElements
						totalElements = merchantModel.getTotalElements();
					}


					// A null count stays null, so the view is given null text. A count of 35
					// becomes "35".
					if (totalElements != null) {
						androidXDatabindingViewDataBindingSafeUnboxMerchantModelTotalElements = totalElements.toString();
					}
			}
			if ((dirtyFlags & 0x7L) != 0) {
				// The adapter skips the write when the new text equals the text already shown.
				TextViewBindingAdapter.setText(this.mboundView2, androidXDatabindingViewDataBindingSafeUnboxMerchantModelTotalElements);
			}
		}
	}
}
