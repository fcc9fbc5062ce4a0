/*
 * Declares the typed handle for the feedback layout: its button, its two text inputs, and a
 * CommonModel variable. Its static inflate and bind methods return the concrete binding. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which do the actual inflating or binding for
 * R.layout.fragment_feedback.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.CommonModel;
import com.velrorio.base.customview.ClearEditText;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, so they always refer to the views
     * handed over at construction.
     */
    public final Button btnConfirm;
    public final EditText etFeedback;
    public final ClearEditText etPhone;
    /**
     * This field is public and not final, so getCommonModel returns whatever was last stored,
     * whether through the setter or by direct assignment.
     */
    public CommonModel mCommonModel;

    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm, EditText etFeedback, ClearEditText etPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etFeedback = etFeedback;
        this.etPhone = etPhone;
    }



    public abstract void setCommonModel(CommonModel CommonModel);
    public CommonModel getCommonModel() {
        return mCommonModel;
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        // This overload inflates with no parent and does not attach the result, so the caller must
        // add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding class made for
        // fragment_feedback. Attaching happens only when attachToRoot is true and root is
        // non-null.
        return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentFeedbackBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentFeedbackBinding bind(View view, Object bindingComponent) {
        // Binds a view tree already inflated from fragment_feedback instead of inflating a new
        // one.
        return (FragmentFeedbackBinding)bind(bindingComponent, view, R.layout.fragment_feedback);
    }
}
