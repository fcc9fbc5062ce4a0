package com.fenvetix.ytk.resp;

import java.util.List;

/**
 * One page of merchants for REAL accounts: {records: [...], total}.
 */
public class CustomerRealBean {
    private List<RecordsBean> records;
    private Integer total;

    public List<RecordsBean> getRecords() { return records; }

    public Integer getTotal() { return total; }

    /** One merchant row. */
    public static class RecordsBean {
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

        public String getCustomerStatus() { return customerStatus; }
        public String getOpenTime() { return openTime; }
        public String getCustomerNo() { return customerNo; }
        public String getExternalCustomerNo() { return externalCustomerNo; }
        public String getCustomerName() { return customerName; }
        public boolean isReasonOpen() { return isReasonOpen; }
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
    }
}
