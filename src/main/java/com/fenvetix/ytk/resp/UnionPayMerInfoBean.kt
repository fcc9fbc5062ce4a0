package com.fenvetix.ytk.resp

/**
 * Holds a nullable flag for showing UnionPay merchant info, defaulting to false.
 */
data class UnionPayMerInfoBean(var showUnionPayMerInfo: Boolean? = false)
