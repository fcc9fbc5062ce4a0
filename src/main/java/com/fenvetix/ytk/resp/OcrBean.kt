/*
 * A recognition reply: status, batch number, and the name, id number and card number that were
 * read.
 */
package com.fenvetix.ytk.resp

class OcrBean {
    var result: Result = Result()
    var status: String = ""
    var batchNo: String = ""

    class Result {
        var name: String = ""
        var idNumber: String = ""
        var card_number: String = ""
    }
}
