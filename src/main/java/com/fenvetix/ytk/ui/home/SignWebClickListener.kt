/*
 * Opens the signing web page for a result on the parent fragment, using the sign URL cached in
 * mSignStatusBean, which must be non-null when the click arrives; no auth check runs first.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import app.callback.ClickListener
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

internal class SignWebClickListener(private val fragment: HomeFragment) : ClickListener {
    override fun onClick() {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", fragment.mSignStatusBean!!.signUrl)
        bundle.putString("key_web_title", "签约")
        bundle.putBoolean("sign", true)
        WebFragment.startForResult(fragment!!.getParentFragment() as SupportFragment, bundle)
    }
}
