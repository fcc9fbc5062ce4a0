/*
 * Getter-only data with no setters; being Parcelable lets one screen hand it to another inside a
 * Bundle or Intent.
 */
package com.fenvetix.ytk.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A sub-merchant number of one channel (type, e.g. "WECHAT"); parcelled as JSON.
 */
public class SubmerBean implements Parcelable {
    private String subMerchantNo;
    private String typeName;
    private String type;
    private String extCustomerNo;

    public String getSubMerchantNo() { return subMerchantNo; }

    public String getTypeName() { return typeName; }

    public String getType() { return type; }

    public String getExtCustomerNo() { return extCustomerNo; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<SubmerBean> CREATOR = new Creator<SubmerBean>() {
        @Override
        public SubmerBean createFromParcel(Parcel source) {
            // Must read exactly the one string that writeToParcel wrote; fields absent from that
            // JSON stay null.
            return new Gson().fromJson(source.readString(), SubmerBean.class);
        }

        @Override
        public SubmerBean[] newArray(int size) { return new SubmerBean[size]; }
    };
}
