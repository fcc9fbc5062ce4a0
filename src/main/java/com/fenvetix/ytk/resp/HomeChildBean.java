/*
 * A child menu entry passed between screens inside a Bundle; goFunction puts a menu's childList
 * into one as a parcelable list.
 */
package com.fenvetix.ytk.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A child menu entry of a home menu; parcelled as JSON.
 */
public class HomeChildBean implements Parcelable {
    private String menuName;
    private String htmlUrl;
    private String imgUrl;
    private String menuTag;
    private String rightType;

    public String getMenuName() { return menuName; }

    public String getHtmlUrl() { return htmlUrl; }

    public String getImgUrl() { return imgUrl; }

    public String getMenuTag() { return menuTag; }

    public String getRightType() { return rightType; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<HomeChildBean> CREATOR = new Creator<HomeChildBean>() {
        @Override
        public HomeChildBean createFromParcel(Parcel source) {
            // Reads back the single string that writeToParcel wrote; fields missing from that JSON
            // stay null.
            return new Gson().fromJson(source.readString(), HomeChildBean.class);
        }

        @Override
        public HomeChildBean[] newArray(int size) { return new HomeChildBean[size]; }
    };
}
