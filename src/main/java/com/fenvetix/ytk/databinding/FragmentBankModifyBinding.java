/*
 * Declares the binding type for the bank card edit layout. It holds the card-number field and the
 * bank, city, name and confirm text views as fixed references, plus the BankModifyModel variable.
 * The static inflate and bind methods tie it to fragment_bank_modify. The short overloads pass
 * DataBindingUtil's default component to the long ones.
 */
package com.fenvetix.ytk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ytk.R;

public abstract class FragmentBankModifyBinding extends ViewDataBinding {

    @NonNull
    public final com.velrorio.base.customview.BankCardEditText etBankNo;
    @NonNull
    public final android.widget.TextView tvBank;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOk;
    /**
     * Last model given to setBankModifyModel; read back by getBankModifyModel and null until set.
     */
    public com.fenvetix.ytk.viewmodel.BankModifyModel mBankModifyModel;

    /**
     * The concrete subclass passes 1 for _localFieldCount, its single observed slot.
     */
    public FragmentBankModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velrorio.base.customview.BankCardEditText etBankNo
        , android.widget.TextView tvBank
        , android.widget.TextView tvCity
        , android.widget.TextView tvName
        , android.widget.TextView tvOk
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBankNo = etBankNo;
        this.tvBank = tvBank;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvOk = tvOk;
    }
    /**
     * The subclass registers the model for change callbacks as well as storing it.
     */
    public abstract void setBankModifyModel(@Nullable com.fenvetix.ytk.viewmodel.BankModifyModel BankModifyModel);
    @Nullable
    public com.fenvetix.ytk.viewmodel.BankModifyModel getBankModifyModel() {
        return mBankModifyModel;
    }
    @NonNull
    public static FragmentBankModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBankModifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false for attach, so the inflated root stands alone.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBankModifyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBankModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bank_modify and returns the binding the data binding library builds
        // for it.
        return ViewDataBinding.<FragmentBankModifyBinding>inflateInternal(inflater, R.layout.fragment_bank_modify, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBankModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBankModifyBinding>inflateInternal(inflater, R.layout.fragment_bank_modify, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentBankModifyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from fragment_bank_modify;
        // the cast expects this type.
        return (FragmentBankModifyBinding)bind(component, view, R.layout.fragment_bank_modify);
    }
}
