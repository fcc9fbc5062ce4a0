/*
 * Maps the fragment_main view tree into the superclass fields and tracks pending rebinds in a bit
 * mask, but never writes model data into a view. The constructor locates views through
 * mapBindings, clears their binding tags, stores the binding on the root and calls invalidateAll.
 * executeBindings later only resets the mask. Change callbacks for slot 0 set bit 0x1, while
 * setMain just keeps the reference.
 */
package com.fenvetix.ytk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.MainModel;

@SuppressLint({"UnknownNullness", "RestrictedApi", "ResourceType"})
public class FragmentMainBindingImpl extends FragmentMainBinding  {
	
	@Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps view ids to their slots in the bindings array. Slots 0 to 2 are absent here, so
		// mapBindings fills them from binding tags instead of ids.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.host_fragment, 3);
		sViewsWithIds.put(R.id.radio_tab, 4);
		sViewsWithIds.put(R.id.rb_tab_home, 5);
		sViewsWithIds.put(R.id.rb_tab_proxy, 6);
		sViewsWithIds.put(R.id.rb_tab_personal, 7);
		sViewsWithIds.put(R.id.tv_tip, 8);
		sViewsWithIds.put(R.id.tv_header, 9);
		sViewsWithIds.put(R.id.ll_header, 10);
		sViewsWithIds.put(R.id.tv_title, 11);
		sViewsWithIds.put(R.id.tv_phone, 12);
		sViewsWithIds.put(R.id.tv_customer_no, 13);
		sViewsWithIds.put(R.id.tv_remark, 14);
		sViewsWithIds.put(R.id.recycler_view, 15);
		sViewsWithIds.put(R.id.tv_ok, 16);
	}
	// views
	@NonNull private final RelativeLayout mboundView0;
	// runtime
	@NonNull private long mDirtyFlags = -1L;
	
	public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is the array size, covering the slots 0 to 16 read by the constructor below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	
	private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 1 gives a single observable slot, id 0, which onFieldChange handles.
		// Each cast reads one slot; for example, hostFragment comes from slot 3, matching
		// R.id.host_fragment above.
		super(bindingComponent, root, 1
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.FrameLayout) bindings[3]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.RadioGroup) bindings[4]
			, (android.widget.RadioButton) bindings[5]
			, (android.widget.RadioButton) bindings[7]
			, (android.widget.RadioButton) bindings[6]
			, (androidx.recyclerview.widget.RecyclerView) bindings[15]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[11]
		);
		// Clears the binding tags on the tag-located views. setRootTag then stores this binding on
		// the root, so a later bind call on that view can return it.
		this.container.setTag(null);
		this.llAccount.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks everything dirty and schedules the first executeBindings.
		invalidateAll();
	}
	
	@Override public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than OR-ing drops any bits already set, such as 0x1 from
				// onChangeMain.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the initial all-ones value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Only slot 0 exists. A false result for other ids means no rebind is needed.
				return onChangeMain((com.fenvetix.ytk.viewmodel.MainModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeMain(MainModel Main, int fieldId) {
		// Only field id 0, a whole-object change, marks the binding dirty. Other property ids
		// return false.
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
		// Variable id 21 is the only id accepted. Anything else reports false so the caller knows
		// nothing was set.
		if (21 == variableId) {
			setMain((com.fenvetix.ytk.viewmodel.MainModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override public void setMain(@Nullable MainModel Main) {
		// Only stores the reference. No observer is registered in slot 0 and no flag is set, so
		// this call alone schedules no rebind.
		this.mMain = Main;
	}
	
	@Override public void executeBindings() {
		synchronized(this) {
			// Clears every pending bit without touching any view.
			mDirtyFlags = 0;
		}
	}
}
