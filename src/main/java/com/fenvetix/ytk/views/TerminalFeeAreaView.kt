/*
 * Success-only callbacks delivering the fee rate interval bean and the product POS fee bean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.FeePosBean
import com.fenvetix.ytk.resp.PosFeeRateChooseBean

interface TerminalFeeAreaView {
    fun onPosFeeRateIntervalSucc(posFeeRateChooseBean: PosFeeRateChooseBean)
    fun onDbproductPosSucc(dBProductPosBean: FeePosBean)
}
