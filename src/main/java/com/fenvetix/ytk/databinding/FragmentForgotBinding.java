/*
 * Declares the typed handle for the password-reset layout: a button, phone and SMS inputs, two
 * password inputs, a timer text view, a background image, a card container, and a ForgotModel
 * variable. Its static inflate and bind methods forward to overloads that take a binding
 * component. Those overloads inflate or bind R.layout.fragment_forgot and cast the result to this
 * type.
 */
package com.fenvetix.ytk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.fenvetix.ytk.R;
import com.fenvetix.ytk.viewmodel.ForgotModel;
import com.velrorio.base.customview.ClearEditText;
import com.velrorio.base.customview.PasswordEditText;
import com.velrorio.base.customview.TimingTextView;
import com.zss.cardview.CardView;

public abstract class FragmentForgotBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final ClearEditText etPhone;
    public final PasswordEditText etPwd;
    public final PasswordEditText etPwdConfirm;
    public final ClearEditText etSms;
    public final ImageView ivBg;
    public final CardView slLayout;
    public final TimingTextView tvTiming;
    /**
     * This field is public and writable, and getForgotModel returns it without any copy.
     */
    public ForgotModel mForgotModel;

    /**
     * Parameters are assigned by position. Two adjacent PasswordEditText parameters, etPwd and
     * etPwdConfirm, share a type, so swapping them would still compile but would bind the wrong
     * fields.
     */
    public FragmentForgotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm, ClearEditText etPhone, PasswordEditText etPwd, PasswordEditText etPwdConfirm
        , ClearEditText etSms, ImageView ivBg, CardView slLayout, TimingTextView tvTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwdConfirm = etPwdConfirm;
        this.etSms = etSms;
        this.ivBg = ivBg;
        this.slLayout = slLayout;
        this.tvTiming = tvTiming;
    }



    public abstract void setForgotModel(ForgotModel ForgotModel);
    public ForgotModel getForgotModel() {
        return mForgotModel;
    }
    public static FragmentForgotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and a null parent, so the returned root is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentForgotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FragmentForgotBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the caller must attach the returned root view itself.
        return (FragmentForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot, null, false, bindingComponent);
    }
    @Deprecated
    public static FragmentForgotBinding bind(View view, Object bindingComponent) {
        // Binds an existing view tree inflated from fragment_forgot rather than inflating a new
        // one.
        return (FragmentForgotBinding)bind(bindingComponent, view, R.layout.fragment_forgot);
    }
}
