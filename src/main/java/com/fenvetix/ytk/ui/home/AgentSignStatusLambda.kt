/*
 * Acts as a MaterialDialog button action that opens the renewal page at the AgentSignStatusBean's
 * signUrl in a WebFragment, started for result from the HomeFragment's parent fragment.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import com.fenvetix.ytk.resp.AgentSignStatusBean
import com.velrorio.base.basic.WebFragment
import com.afollestad.materialdialogs.MaterialDialog
import me.yokeyword.fragmentation.SupportFragment

class AgentSignStatusLambda(private val signStatusBean: AgentSignStatusBean, private val fragment: HomeFragment) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", signStatusBean.signUrl)
        bundle.putString("key_web_title", "续签")
        bundle.putBoolean("sign", true)
        // The HomeFragment must have a non-null parent that is a SupportFragment, or the cast
        // throws.
        WebFragment.startForResult((fragment.parentFragment as SupportFragment), bundle)

    }

}
