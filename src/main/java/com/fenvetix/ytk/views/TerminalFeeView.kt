package com.fenvetix.ytk.views

//终端费率上传等设置
interface TerminalFeeView
