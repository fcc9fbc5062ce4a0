/*
 * Wraps a page of merchant rows. Each ContentBean is Parcelable: it writes itself as one Gson JSON
 * string and reads that string back, so the whole row travels together, childs included. Several
 * getters are second names for the same field.
 */
package com.fenvetix.ytk.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of merchants for non-REAL accounts: {content: [...], totalElements}.
 */
public class CustomerBean {
    private List<ContentBean> content;
    /**
     * This is a boxed Integer with no default, so it is null when the response omits it.
     */
    private Integer totalElements;

    public List<ContentBean> getContent() { return content; }

    public Integer getTotalElements() { return totalElements; }

    /** One merchant row; parcelled as JSON. */
    public static class ContentBean implements Parcelable {
        private String customerNo;
        private String customerStatus;
        private String posSn;
        private String openTime;
        private String externalCustomerNo;
        private String customerName;
        private String confirmStatus;
        private String failInfo;
        /**
         * Gson matches fields by name, so in the parcel JSON this flag is keyed isReasonOpen, not
         * reasonOpen.
         */
        private boolean isReasonOpen;
        private boolean isReviewStatus;
        private boolean isSubMerchant;
        private boolean isCustomerUpgrade;
        private String isUploadPhoto;
        private String supImgUrl;
        private String phoneNo;
        private String remark;
        private String mccName;
        private String activityType;
        private String bzPos;
        private String registrationUrl;
        private String agentNo;
        private String failReasonUrl;
        private String recommitUrl;
        private String awardDetailUrl;
        private String checkSaveType;
        private String statusStr;
        /**
         * Nested SubmerBean rows are serialized into the same JSON string when the row is
         * parcelled.
         */
        private List<SubmerBean> childs;

        public String getCustomerNo() { return customerNo; }
        public String getCustomerStatus() { return customerStatus; }
        public String getPosSn() { return posSn; }
        public String getOpenTime() { return openTime; }
        public String getExternalCustomerNo() { return externalCustomerNo; }
        public String getCustomerName() { return customerName; }
        public String getConfirmStatus() { return confirmStatus; }
        public String getFailInfo() { return failInfo; }
        public boolean isReasonOpen() { return isReasonOpen; }
        /**
         * This is the only setter on the row, so this flag can change after parsing while the
         * other fields keep their parsed values.
         */
        public void setReasonOpen(boolean reasonOpen) { isReasonOpen = reasonOpen; }
        public boolean isReviewStatus() { return isReviewStatus; }
        public boolean isSubMerchant() { return isSubMerchant; }
        public boolean isCustomerUpgrade() { return isCustomerUpgrade; }
        public String getIsUploadPhoto() { return isUploadPhoto; }
        public String getSupImgUrl() { return supImgUrl; }
        public String getPhoneNo() { return phoneNo; }
        public String getRemark() { return remark; }
        public String getMccName() { return mccName; }
        public String getActivityType() { return activityType; }
        public String getBzPos() { return bzPos; }
        public String getRegistrationUrl() { return registrationUrl; }
        public String getAgentNo() { return agentNo; }
        public String getFailReasonUrl() { return failReasonUrl; }
        public String getRecommitUrl() { return recommitUrl; }
        public String getAwardDetailUrl() { return awardDetailUrl; }
        public String getCheckSaveType() { return checkSaveType; }
        /**
         * getMakePos, getPossn, getMobile and getCheckCont return bzPos, posSn, phoneNo and remark
         * again under other names.
         */
        public String getMakePos() { return bzPos; }
        public String getPossn() { return posSn; }
        public String getMobile() { return phoneNo; }
        public String getCheckCont() { return remark; }
        /**
         * Returns the text statusStr; this row has no numeric status.
         */
        public String getStatus() { return statusStr; }
        /**
         * A null childs counts as 0, so a size can be read without a null check; getChilds itself
         * may still return null.
         */
        public int getChildCount() { return childs == null ? 0 : childs.size(); }
        public List<SubmerBean> getChilds() { return childs; }

        @Override
        public int describeContents() { return 0; }

        /**
         * flags are ignored. Null fields are left out of the JSON and come back null, and booleans
         * absent from it come back false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                // Reads the single string that writeToParcel wrote.
                return new Gson().fromJson(source.readString(), ContentBean.class);
            }

            @Override
            public ContentBean[] newArray(int size) { return new ContentBean[size]; }
        };
    }
}
