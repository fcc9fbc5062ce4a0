/*
 * Holds a person's identity, contact, delivery and agent details as mutable strings, and adds
 * methods that return display versions of some fields. Each MaskUtils-based method catches any
 * exception and falls back to the raw field, so callers always get a string. Call the function
 * form to get the formatted value, since reading the property returns the field unchanged.
 */
package com.fenvetix.ytk.resp

import app.util.MaskUtils

class PersonalDetailBean {
    var addressId: String = ""
    var city: String = ""
    var cityCode: String = ""
    var identityNo: String = ""
    var name: String = ""
    var phoneNo: String = ""
    var province: String = ""
    var provinceCode: String = ""
    var realName: String = ""
    var receiveDetail: String = ""
    var userName: String = ""
    var userNo: String = ""
    var empIdentityNo: String = ""

    var agentNo: String = ""
    var receiveName: String = ""
    var receivePhone:String =""
    var receiveAddress:String =""

    var msg: String = ""

    var cost: String = ""
    var agentName: String = ""
    var bankAccountNo: String = ""
    var remark: String = ""


    fun  encryptPhoneNo():String{
            try {
                return MaskUtils.maskPhone(phoneNo)
            } catch (exp:Exception){
                return phoneNo
            }
        }

    fun  agentName():String{
            try {
                return  MaskUtils.maskName(agentName)
            } catch (exp:Exception){
                return agentName
            }
        }

    /**
     * Puts a fixed label before the value with no space, so agentNo "A12" yields "合作方编号:A12" and
     * an empty agentNo leaves only the label.
     */
    fun  agentNo():String{
           return "合作方编号:$agentNo"
        }

    fun bankAccountNo():String{
            try {
                return MaskUtils.maskBankCard(bankAccountNo)
            } catch (exp:Exception){
                return bankAccountNo
            }
        }

    fun remark():String{
            return remark
        }

    fun empIdentityNo():String{
            try {
                return MaskUtils.maskMiddle(empIdentityNo)
            } catch (exp:Exception){
                return empIdentityNo
            }
        }
}
