package com.fenvetix.ytk.ui.withdraw

import android.os.Bundle
import com.velrorio.base.basic.WebFragment
import me.yokeyword.fragmentation.SupportFragment

/**
 * The withdrawal tax agreement page: WebFragment opened with the caller's bundle
 * (keyWebUrl, key_web_title, data).
 */
class CheckWebFragment {

    companion object {

        fun newInstance(from: SupportFragment, bundle: Bundle) {
            WebFragment.startForResult(from, bundle)
        }
    }
}
