package com.fenvetix.ytk.resp;

import java.util.List;

/**
 * One page of merchants for non-REAL accounts: {content: [...], totalElements}.
 */
public class CustomerBean {
    private List<ContentBean> content;
    private Integer totalElements;

    public List<ContentBean> getContent() { return content; }

    public Integer getTotalElements() { return totalElements; }

    /** One merchant row. */
    public static class ContentBean {
        private String customerNo;
        private String customerStatus;
        private String posSn;
        private String openTime;
        private String externalCustomerNo;
        private String customerName;
        private String confirmStatus;
        private String failInfo;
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

        public String getCustomerNo() { return customerNo; }
        public String getCustomerStatus() { return customerStatus; }
        public String getPosSn() { return posSn; }
        public String getOpenTime() { return openTime; }
        public String getExternalCustomerNo() { return externalCustomerNo; }
        public String getCustomerName() { return customerName; }
        public String getConfirmStatus() { return confirmStatus; }
        public String getFailInfo() { return failInfo; }
        public boolean isReasonOpen() { return isReasonOpen; }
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
    }
}
