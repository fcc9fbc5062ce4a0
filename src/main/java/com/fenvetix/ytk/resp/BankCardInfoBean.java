/*
 * Masks the holder name and identity number through MaskUtils and builds card-tail labels from the
 * account number, computing each on every call from the stored fields.
 */
package com.fenvetix.ytk.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import app.util.MaskUtils;

/**
 * The settlement card. Getters give the raw values; the same-named methods without "get" give
 * the display forms (as in PersonalDetailBean). Parcelled as JSON.
 */
public class BankCardInfoBean implements Parcelable {
    private String bankName;
    private String bankAccountName;
    private String bankAccountNo;
    private String bankCity;
    private String identityNo;

    public String getBankName() { return bankName; }

    public String getBankAccountName() { return bankAccountName; }

    public String getIdentityNo() { return identityNo; }

    public String bankAccountName() { return MaskUtils.maskName(bankAccountName); }

    public String bankCity() { return bankCity; }

    public String identityNo() { return MaskUtils.maskMiddle(identityNo); }

    /** "尾号1234" for a card ending in 1234. */
    public String bankTail() { return "尾号" + tail(); }

    /** "**** **** **** 1234" for a card ending in 1234. */
    public String bankTail1() { return "**** **** **** " + tail(); }

    /**
     * Returns the last four characters of bankAccountNo, or the whole number when it has four or
     * fewer ("123" stays "123"). A null number gives an empty string, so bankTail then yields just
     * "尾号".
     */
    private String tail() {
        if (bankAccountNo == null) return "";
        return bankAccountNo.length() > 4 ? bankAccountNo.substring(bankAccountNo.length() - 4) : bankAccountNo;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * The whole bean is written as one JSON string, and createFromParcel reads exactly that one
     * string back, so the two sides must stay paired.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<BankCardInfoBean> CREATOR = new Creator<BankCardInfoBean>() {
        @Override
        public BankCardInfoBean createFromParcel(Parcel source) {
            // Gson leaves null fields out of the JSON, so they come back null here.
            return new Gson().fromJson(source.readString(), BankCardInfoBean.class);
        }

        @Override
        public BankCardInfoBean[] newArray(int size) { return new BankCardInfoBean[size]; }
    };
}
