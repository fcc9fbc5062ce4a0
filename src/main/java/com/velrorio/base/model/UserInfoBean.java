/*
 * Holds the current agent's profile fields as plain values with a getter and setter each, all kept
 * as strings except the two flags and the two lists. Two extra methods give display forms:
 * agentName() masks the name through MaskUtils, while getAgentName() still returns the raw value.
 * balance() formats dsTotalIncome through AmountUtil. Nothing here checks or converts the status
 * strings, so callers compare them as text.
 */
package com.velrorio.base.model;

import com.fenvetix.lib.util.AmountUtil;
import com.google.gson.JsonObject;

import java.util.List;

import app.util.MaskUtils;

/**
 * The logged-in agent's profile as returned by getUserInfo; kept in UserInfo.userInfoModel.
 */
public class UserInfoBean {
    private String agentNo;
    private String agentName;
    private String level;
    private String role;
    private String invoice;
    private String agencyNo;
    private String parentAgentNo;
    private String realNameStatus;
    private String settleStatus;
    private String isPush;
    private String hotLine;
    private String phoneNo;
    private String dsTotalIncome;
    private boolean allowCreateSub;
    private boolean cmmpUser;
    private List<String> businessCode;
    /**
     * These elements stay as Gson JsonObject trees, so callers read their fields by key rather
     * than through a typed class.
     */
    private List<JsonObject> businessCodeSign;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getAgencyNo() {
        return agencyNo;
    }

    public void setAgencyNo(String agencyNo) {
        this.agencyNo = agencyNo;
    }

    public String getParentAgentNo() {
        return parentAgentNo;
    }

    public void setParentAgentNo(String parentAgentNo) {
        this.parentAgentNo = parentAgentNo;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getHotLine() {
        return hotLine;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getDsTotalIncome() {
        return dsTotalIncome;
    }

    public void setDsTotalIncome(String dsTotalIncome) {
        this.dsTotalIncome = dsTotalIncome;
    }

    /**
     * The boolean accessors use the get prefix rather than is, so callers use getAllowCreateSub
     * and getCmmpUser.
     */
    public boolean getAllowCreateSub() {
        return allowCreateSub;
    }

    public void setAllowCreateSub(boolean allowCreateSub) {
        this.allowCreateSub = allowCreateSub;
    }

    public boolean getCmmpUser() {
        return cmmpUser;
    }

    public void setCmmpUser(boolean cmmpUser) {
        this.cmmpUser = cmmpUser;
    }

    public List<String> getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(List<String> businessCode) {
        this.businessCode = businessCode;
    }

    public List<JsonObject> getBusinessCodeSign() {
        return businessCodeSign;
    }

    public void setBusinessCodeSign(List<JsonObject> businessCodeSign) {
        this.businessCodeSign = businessCodeSign;
    }

    /**
     * The masked name for display; the raw value is returned if masking fails.
     */
    public String agentName() {
        // Any exception from masking, whatever the cause, falls back to the unmasked name.
        try {
            return MaskUtils.maskName(agentName);
        } catch (Exception e) {
            return agentName;
        }
    }

    public String balance() {
        // String.valueOf turns a null income into the text "null" before formatting, so
        // formatAmount always gets a non-null string.
        return AmountUtil.formatAmount(String.valueOf(dsTotalIncome));
    }
}
