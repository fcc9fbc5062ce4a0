/*
 * Wraps a page of merchant rows. Each RecordsBean is Parcelable as one Gson JSON string, so the
 * whole row, failure text and links included, goes into and out of a Parcel together. Status comes
 * both as an int and as text, and some getters repeat a field under a second name.
 */
package com.fenvetix.ytk.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of merchants for REAL accounts: {records: [...], total}.
 */
public class CustomerRealBean {
    private List<RecordsBean> records;
    /**
     * This is a boxed Integer with no default, so it is null when the response lacks it.
     */
    private Integer total;

    public List<RecordsBean> getRecords() { return records; }

    public Integer getTotal() { return total; }

    /** One merchant row; parcelled as JSON. */
    public static class RecordsBean implements Parcelable {
        private String customerStatus;
        private String openTime;
        private String customerNo;
        private String externalCustomerNo;
        private String customerName;
        private boolean isReasonOpen;
        private String confirmStatus;
        private String failReason;
        private String equipmentName;
        private boolean isEquipment;
        private boolean isReviewStatus;
        private boolean isSubMerchant;
        private String remark;
        private String mccName;
        private String phoneNo;
        private String failReasonUrl;
        private String recommitUrl;
        private String awardDetailUrl;
        private String checkSaveType;
        private String posType;
        private String posSn;
        /**
         * A primitive int, 0 when absent from the JSON, kept beside the text form statusStr.
         */
        private int status;
        private String statusStr;

        public String getCustomerStatus() { return customerStatus; }
        public String getOpenTime() { return openTime; }
        public String getCustomerNo() { return customerNo; }
        public String getExternalCustomerNo() { return externalCustomerNo; }
        public String getCustomerName() { return customerName; }
        public boolean isReasonOpen() { return isReasonOpen; }
        /**
         * This is the only setter on the row; the other fields keep their parsed values.
         */
        public void setReasonOpen(boolean reasonOpen) { isReasonOpen = reasonOpen; }
        public String getConfirmStatus() { return confirmStatus; }
        public String getFailReason() { return failReason; }
        public String getEquipmentName() { return equipmentName; }
        public boolean isEquipment() { return isEquipment; }
        public boolean isReviewStatus() { return isReviewStatus; }
        public boolean isSubMerchant() { return isSubMerchant; }
        public String getRemark() { return remark; }
        public String getMccName() { return mccName; }
        public String getPhoneNo() { return phoneNo; }
        public String getFailReasonUrl() { return failReasonUrl; }
        public String getRecommitUrl() { return recommitUrl; }
        public String getAwardDetailUrl() { return awardDetailUrl; }
        public String getCheckSaveType() { return checkSaveType; }
        /**
         * getExtCustomerNo, getPossn, getMobile and getSubmitMsg return externalCustomerNo, posSn,
         * phoneNo and failReason again.
         */
        public String getExtCustomerNo() { return externalCustomerNo; }
        public String getPosType() { return posType; }
        public String getPossn() { return posSn; }
        public String getMobile() { return phoneNo; }
        public String getSubmitMsg() { return failReason; }
        /**
         * Unlike CustomerBean's getStatus, this returns the numeric status; the text is in
         * getStatusStr.
         */
        public int getStatus() { return status; }
        public String getStatusStr() { return statusStr; }

        @Override
        public int describeContents() { return 0; }

        /**
         * flags are ignored. Null fields are left out of the JSON and come back null, while
         * missing booleans and status come back false and 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                // Reads the one string that writeToParcel wrote; the Parcel must hold that string
                // at this position.
                return new Gson().fromJson(source.readString(), RecordsBean.class);
            }

            @Override
            public RecordsBean[] newArray(int size) { return new RecordsBean[size]; }
        };
    }
}
