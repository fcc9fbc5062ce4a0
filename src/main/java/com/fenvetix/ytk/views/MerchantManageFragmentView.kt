/*
 * Single success callback that receives one UnionPayMerInfoBean.
 */
package com.fenvetix.ytk.views

import com.fenvetix.ytk.resp.UnionPayMerInfoBean

interface MerchantManageFragmentView {
    fun successData(beans: UnionPayMerInfoBean)
}
