/*
 * Four results each get a Succ, a Failed and a Finish callback: unread notice info, app menu,
 * advertising list and a standing-book total.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.AdvertisBean
import com.fenvetix.ytk.resp.DSAppMenuBean
import com.fenvetix.ytk.resp.NoticeInfoUnReadBean
import com.fenvetix.ytk.resp.StandingBookTotalBean

interface DSHomeView {
    /**
     * Success payloads here are nullable, except the menu list, and failure messages may be null.
     * Implementers must handle null on both paths.
     */
    fun onNoticeInfoUnReadSucc(bean: NoticeInfoUnReadBean?)
    fun onNoticeInfoUnReadFailed(msg: String?)
    fun onNoticeInfoUnReadFinish()
    fun onDSAppMenuSucc(list: List<DSAppMenuBean>)
    fun onDSAppMenuFailed(msg: String?)
    fun onDSAppMenuFinish()
    fun onAdvertisingInfoListSucc(list: List<AdvertisBean>?)
    fun onAdvertisingInfoListFailed(msg: String?)
    fun onAdvertisingInfoListFinish()
    fun onStandingBookTotalSucc(bean: StandingBookTotalBean?)
    fun onStandingBookTotalFailed(msg: String?)
    fun onStandingBookTotalFinish()
}
