/*
 * Shows a list of sub-menu entries taken from the fragment arguments and routes each tap to
 * another screen. Items whose menuTag falls in 1 to 8 go through startMenu; all others open their
 * htmlUrl in a WebFragment, or show a toast when there is no URL. Every tap first passes through
 * checkRealName. When the item's rightType is "REAL_NAME", the current user's auth state is
 * checked: the target opens only when AUTHED, and AUTH_NO opens IDFragment instead. Other right
 * types open the target at once. The arguments must hold a "childList" parcelable list before
 * onViewCreated runs.
 */
package com.fenvetix.ytk.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.HomeMenuSubAdapter
import com.fenvetix.ytk.databinding.FragmentHomeMenuSubBinding
import com.fenvetix.ytk.resp.HomeChildBean
import com.fenvetix.ytk.ui.IDFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantManageFragment
import com.fenvetix.ytk.ui.home.terminal.TerminalFragment
import com.fenvetix.ytk.ui.proxy.ProxyExpandOuterFragment
import com.fenvetix.ytk.util.listener.RealNameCheckCallback
import com.fenvetix.ytk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment

import ui.adapter.CommonAdapter
import app.callback.AuthCheckListener
import app.callback.ViewBinder
import app.util.ToastUtil
import app.util.UserSession

import me.yokeyword.fragmentation.SupportFragment

class HomeMenuSubFragment : BaseFragment<FragmentHomeMenuSubBinding, CommonModel>() {

    /**
     * Replaced in onViewCreated by the list read from the arguments. The adapter is built on that
     * replacement list.
     */
    var mData = ArrayList<HomeChildBean>()


    companion object {

        // Pushes a new instance onto the given fragment's stack and returns nothing. A null bundle
        // makes onViewCreated throw, because the arguments are read with !!.
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val homeMenuSubFragment = HomeMenuSubFragment()
            homeMenuSubFragment.arguments = bundle
            fragment.start(homeMenuSubFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // data binding variable id of the layout
    override fun getVariableId(): Int {
        return BR.idModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_menu_sub
    }


    override fun doAfterAnim() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title key gives an empty toolbar title rather than an error.
        val title = arguments!!.getString("key_web_title", "")
        initToolBar(title)
        // Required: if "childList" is absent, the !! throws before the list is built.
        mData = arguments!!.getParcelableArrayList<HomeChildBean>("childList")!!

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Each row binds its icon through Glide and its menuName as the title. It also gets its
        // own click listener, which captures that row's bean.
        val adapter: CommonAdapter<HomeChildBean> = HomeMenuSubAdapter(mData, R.layout.item_menu_sub, object: ViewBinder<HomeChildBean> {
                override fun onBindView(bean: HomeChildBean, view: View, pos: Int) {
                    val iv_head = view.findViewById<ImageView>(R.id.iv_head)
                    val tv_title = view.findViewById<TextView>(R.id.tv_title)
                    Glide.with(context!!).load(bean.imgUrl).into(iv_head)
                    tv_title.text = bean.menuName
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // menuTag is held as a string and parsed on every click, so a
                            // non-numeric tag throws NumberFormatException before any navigation.
                            // Example: "5" becomes 5, falls in 1..8, and later opens
                            // TerminalFragment.
                            val menuTag = bean.menuTag.toInt()
                            val rightType = bean.rightType
                            if (menuTag in 1..8) {//为首页菜单则去首页跳转
                                checkRealName(rightType, object: RealNameCheckCallback {
                                    override fun onNotNeedRealNameCallback() {
                                        startMenu(menuTag, bean)
                                    }

                                }, object: AuthCheckListener {
                                    // Only AUTHED and AUTH_NO are handled. Any other state leaves
                                    // the tap without effect.
                                    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                                        if (authStatus == AuthCheckListener.AuthState.AUTHED) {
                                            startMenu(menuTag, bean)
                                        } else if (authStatus == AuthCheckListener.AuthState.AUTH_NO) {
                                            IDFragment.newInstance(this@HomeMenuSubFragment, null)
                                        }
                                    }
                                })
                            } else {
                                // Outside 1..8 the item can only open a web page. A null or empty
                                // htmlUrl skips the auth check entirely and shows the toast.
                                if (!TextUtils.isEmpty(bean.htmlUrl)) {
                                    checkRealName(rightType, object: RealNameCheckCallback {
                                        override fun onNotNeedRealNameCallback() {
                                            val bundle = Bundle()
                                            bundle.putString("keyWebUrl", bean.htmlUrl)
                                            bundle.putString("key_web_title", bean.menuName)
                                            WebFragment.startForResult(this@HomeMenuSubFragment, bundle)
                                        }

                                    }, object: AuthCheckListener {
                                        override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthState) {
                                            if (authStatus == AuthCheckListener.AuthState.AUTHED) {
                                                val bundle = Bundle()
                                                bundle.putString("keyWebUrl", bean.htmlUrl)
                                                bundle.putString("key_web_title", bean.menuName)
                                                WebFragment.startForResult(this@HomeMenuSubFragment, bundle)
                                            } else if (authStatus == AuthCheckListener.AuthState.AUTH_NO) {
                                                IDFragment.newInstance(this@HomeMenuSubFragment, null)
                                            }
                                        }
                                    })
                                } else {
                                    ToastUtil.showToast("功能正在开发...敬请期待...")
                                }
                            }
                        }

                    })
                }

            })
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter

    }

    //跳转首页菜单
    private fun startMenu(menuTag: Int, bean: HomeChildBean) {
        // Tags 2, 3, 4 and 8 all open the item's htmlUrl titled with its menuName. Tags 1, 5 and 7
        // open native screens, each pushed with null arguments. A tag that passes the 1..8 check
        // but has no branch here, such as 6, does nothing.
        when (menuTag) {
            1 -> {//商户管理
                MerchantManageFragment.newInstance(this@HomeMenuSubFragment, null)
            }
            2,3,4 -> {
                val bundle = Bundle()
                bundle.putString("keyWebUrl", bean.htmlUrl)
                bundle.putString("key_web_title", bean.menuName)
                WebFragment.startForResult(this@HomeMenuSubFragment, bundle)
            }
            8 -> {
                val bundle = Bundle()
                bundle.putString("keyWebUrl", bean.htmlUrl)
                bundle.putString("key_web_title", bean.menuName)
                WebFragment.startForResult(this@HomeMenuSubFragment, bundle)
            }
            5 -> {//终端
                TerminalFragment.newInstance(this@HomeMenuSubFragment, null)
            }
            7 -> {//代理服务
                ProxyExpandOuterFragment.newInstance(this@HomeMenuSubFragment, null)
            }
        }
    }

    /**
     * The comparison is an exact string match, so only "REAL_NAME" triggers the session's
     * checkAuth, which reports to listener. For any other value, callback runs immediately and
     * listener is never used. Exactly one of the two paths is taken per call.
     */
    private fun checkRealName(rightType: String, callback: RealNameCheckCallback, listener: AuthCheckListener) {
        if (rightType == "REAL_NAME") {
            UserSession.getUserInfo().checkAuth(listener)
        } else {
            callback.onNotNeedRealNameCallback()
        }
    }
}
