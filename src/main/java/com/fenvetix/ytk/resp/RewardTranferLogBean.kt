/*
 * One reward-mode change record of a terminal, with its status and time.
 */
package com.fenvetix.ytk.resp

class RewardTranferLogBean {
    var posSn: String = ""
    var status: String = ""
    var message: String = ""
    var changeTime: String = ""
    var rewardMode: String = ""
}
