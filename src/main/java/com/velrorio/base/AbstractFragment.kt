/*
 * Fragment base on SupportFragment whose onDestroyView override only calls through to the parent.
 */
package com.velrorio.base

import me.yokeyword.fragmentation.SupportFragment

abstract class AbstractFragment : SupportFragment()
{

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

}
