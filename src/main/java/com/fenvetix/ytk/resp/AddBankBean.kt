/*
 * Holds a message and a status string, both empty until assigned.
 */
package com.fenvetix.ytk.resp

class AddBankBean {
    var message = ""
    var status = ""
}
