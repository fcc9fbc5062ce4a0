/*
 * Binds one FunctionBean to a home menu cell: the icon is loaded through Glide, the name is set as
 * the label, and a tap calls fragment.onClickMain. When the bean has a tagUrl, a GET request sent
 * through WebApiFactory and TokenManager fills the count badge via CountCallback.
 */
package com.fenvetix.ytk.ui.home

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.ViewBinder
import api.converter.TokenManager
import api.converter.WebApiFactory
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.FunctionBean
import com.bumptech.glide.Glide
import org.json.JSONObject
import java.util.TreeMap

internal class MenuBinder(private val fragment: HomeFragment) : ViewBinder<FunctionBean> {

    override fun onBindView(bean: FunctionBean, view: View, position: Int) {
        val ivMenu = view.findViewById<ImageView>(R.id.iv_menu)
        val tvMenu = view.findViewById<TextView>(R.id.tv_menu)
        val tvCount = view.findViewById<TextView>(R.id.tv_count)

        Glide.with(ivMenu).load(bean.imgUrl).into(ivMenu)
        if (!TextUtils.isEmpty(bean.tagUrl)) {
            val params = JSONObject()
            params.put("timeout", 30000)
            val apiService = WebApiFactory.getService(params)
            val call = apiService.get(bean.tagUrl, TreeMap())
            TokenManager
                    .request(call, CountCallback(tvCount, false), fragment!!, RefreshBackListener())
        } else {
            // Without a tagUrl the badge is hidden here, because no callback runs for this cell to
            // set its visibility.
            tvCount.visibility = View.GONE
        }
        tvMenu.text = bean.menuName
        view.setOnClickListener { fragment.onClickMain(bean) }
    }
}
