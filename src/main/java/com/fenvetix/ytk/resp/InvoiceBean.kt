/*
 * Invoice amounts of one enterprise, both drawn and not yet drawn.
 */
package com.fenvetix.ytk.resp

class InvoiceBean {
    var enterpriseName: String = ""
    var drawInvoiceAmount: String = ""
    var unDrawInvoiceAmount: String = ""
}
