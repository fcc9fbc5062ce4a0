/*
 * Lets the user pick a subordinate agent to receive POS terminals, then submits either a single-SN
 * transfer or a serial-range transfer for that agent. doAfterAnim reads the transfer details from
 * the arguments and triggers a refresh. That first refresh finds mRoleList empty, so it loads the
 * role dictionary. onDictionarySucc then builds the role filter, wires its listeners and loads
 * page 0 of the agent list. Later refreshes reset to page 0, and load-more advances the page.
 * Agent pages land in mList through onAgentInfoSubPageSucc, and a confirmed row tap sends the
 * transfer, which ends with RESULT_OK and pop().
 */
package com.fenvetix.ytk.ui.home.terminal

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryDictionaryAdapter
import com.fenvetix.ytk.adapter.TransferToAdapter
import com.fenvetix.ytk.databinding.FragmentTransferToBinding
import com.fenvetix.ytk.presenter.impl.TransferToPresenter
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.TransferUserActivityBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TransferToModel
import com.fenvetix.ytk.views.TransferToView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.MaskUtils
import app.util.SpanUtil
import app.util.ToastUtil
import app.callback.ViewBinder
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 终端划拨
 */
class TransferToFragment : BaseFragment<FragmentTransferToBinding, TransferToModel>(), TransferToView {

    /**
     * Created lazily only in onClick for ll_status; the role-item click and background-touch
     * handlers dereference it with !!, so they depend on that click having happened first.
     */
    var mAnimatorUtil: AnimatorUtil? = null
    var mPresenter: TransferToPresenter? = null
    /**
     * Role dictionary with a leading "全部" entry; while it is empty the refresh listener treats the
     * dictionary as not yet loaded and requests it instead of agent data.
     */
    var mRoleList = ArrayList<DictionaryBean>()

    var mTransferSn = "" //划拨SN号
    var mStart = ""
    var mEnd = ""
    /**
     * "selector" means a single-SN transfer of mTransferSn; any other value, including "", means a
     * range transfer from mStart to mEnd.
     */
    var mTransferType = ""
    /**
     * dictId of the chosen role filter, sent as agentRole in every agent query; "" is the "全部"
     * entry's id.
     */
    var mAgentRole = ""

    /**
     * Backing list shared with TransferToAdapter; page 0 results replace it and later pages append
     * to it.
     */
    var mList = ArrayList<TransferUserActivityBean.ContentBean>()

    override fun getVariableId(): Int = BR.transferToModel

    override fun getLayoutId(): Int = R.layout.fragment_transfer_to

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端划拨")
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        // Requires a non-null arguments bundle, or the !! throws; missing keys default to "".
        mTransferSn = arguments!!.getString("posSn", "")
        mTransferType = arguments!!.getString("selector", "") //判断是序列划拨还是集合划拨
        mStart = arguments!!.getString("transferStart", "") // 起始序列号
        mEnd = arguments!!.getString("transferEnd", "") // 终止序列号
        mPresenter = TransferToPresenter(this)

        // Branch on mRoleList: the dictionary is fetched until it succeeds, and onDictionarySucc
        // then does the first agent load; once it is loaded, a refresh re-enables load-more and
        // restarts from page 0.
        mBinding.swipeLayout.setOnRefreshListener { refreshLayout ->
            if (mRoleList.size == 0) {
                addSearchListener()
                // The request params are a TreeMap, so they are held in key order.
                var params = TreeMap<String, Any>()
                params["dictTypeId"] = "agentRoleType"
                mPresenter!!.getDictionary(params, mBinding.swipeLayout)
            } else {
                mBinding.recyclerView.setLoadMoreEnable(true)
                mBinding.recyclerView.page = 0
                getAgentInfoSubPage()
            }
        }

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = TransferToAdapter(mList, R.layout.item_common_query,
                object : ViewBinder<TransferUserActivityBean.ContentBean> {
                    override fun onBindView(bean: TransferUserActivityBean.ContentBean, view: View, position: Int) {
                        val tvUserName = view.findViewById<TextView>(R.id.tv_1)
                        val tvUserNum = view.findViewById<TextView>(R.id.tv_2)
                        val tvUserPhone = view.findViewById<TextView>(R.id.tv_3)
                        val tvUserRole = view.findViewById<TextView>(R.id.tv_4)
                        tvUserName.text = bean.fullName
                        tvUserNum.text = bean.agentNo.toString()
                        tvUserPhone.text = bean.phoneNo
                        tvUserRole.text = bean.agentRole
                        // The role cell first shows the raw agentRole code and swaps in the
                        // dictionary name when a dictId matches; the loop does not break, so the
                        // last match wins.
                        for (dictionaryBean in mRoleList) {
                            if (dictionaryBean.dictId == bean.agentRole) {
                                tvUserRole.text = dictionaryBean.dictName
                            }
                        }
                        view.setOnClickListener(object : View.OnClickListener {

                            override fun onClick(view: View) {
                                // Non-cancelable confirmation showing the agent's name and masked
                                // phone; only the positive button sends a request, and a loading
                                // dialog is passed along with it.
                                MaterialDialog(context!!)
                                        .title(null, "提示")
                                        .message(null, "是否将机具划拨给" + bean.fullName + "\n(" + MaskUtils.maskPhone(bean.phoneNo) + ")?")
                                        .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                                            if (mTransferType == "selector") { //单个划拨
                                                val params = TreeMap<String, String>()
                                                params["posSns"] = mTransferSn
                                                params["subAgentNo"] = bean.agentNo.toString()
                                                mPresenter!!.getPostPosTransferchoice(params, DialogUtils.showLoadingDialog(fragmentManager))
                                            } else { //区间划拨
                                                val params = TreeMap<String, String>()
                                                params["snStart"] = mStart
                                                params["snEnd"] = mEnd
                                                params["subAgentNo"] = bean.agentNo.toString()
                                                mPresenter!!.posTransferInterval(params, DialogUtils.showLoadingDialog(fragmentManager))
                                            }
                                        }.lifecycleOwner(activity)
                                        .cornerRadius(DisplayUtil.dpToPx(2), null)
                                        .cancelable(false)
                                        .show()
                            }

                        })
                    }
                })

        // Fires the refresh listener above, which on this first pass finds mRoleList empty and
        // loads the dictionary.
        mBinding.swipeLayout.autoRefresh(0) //触发刷新数据
        // Pull-to-refresh is handled by swipeLayout, so the list's own refresh is turned off and
        // only its load-more stays active.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)

        val radius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top-left and top-right corners, each 8dp.
        radius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(radius)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            // Page numbers start at 0, so the first load-more asks for page 1 of the current
            // search and role filter.
            override fun onLoadMore() {
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getAgentInfoSubPage()
            }
        })

    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts either the IME search action or a hardware Enter key; a null event only
                // matches the IME action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard()
                    // Goes through autoRefresh so the page is reset to 0, or the dictionary is
                    // retried if it never loaded.
                    mBinding.swipeLayout.autoRefresh(0)
                    // Returning true consumes the action so the default editor handling does not
                    // run.
                    return true
                }
                return false
            }
        })
    }

    /**
     * Tests whether raw screen coordinates fall inside the view's on-screen rectangle, built from
     * getLocationOnScreen plus the measured size with inclusive edges; a null view is never hit.
     */
    private fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return if (y >= top && y <= bottom && x >= left && x <= right) {
            true
        } else false
    }

    override fun onDictionarySucc(dictionaryBeans: List<DictionaryBean>) {
        // Prepends the "全部" entry with dictId "", which the query sends as agentRole to mean no
        // role filter.
        mRoleList.add(DictionaryBean("", "全部"))
        mRoleList.addAll(dictionaryBeans)
        //角色筛选列表
        mBinding.rvRole.layoutManager = LinearLayoutManager(context)
        mBinding.rvRole.adapter = QueryDictionaryAdapter(mRoleList, R.layout.item_layout_status, object : ViewBinder<DictionaryBean> {

            override fun onBindView(bean: DictionaryBean, view: View, position: Int) {
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
                tvTitle.setText(bean.dictName)
                // Binding a checked row also writes its id to mAgentRole, so the filter follows
                // whichever entry is marked checked.
                if (bean.checked) {
                    mAgentRole = bean.dictId
                    ivSelected.setImageResource(R.mipmap.icon_success)
                } else
                    ivSelected.setImageDrawable(null)
                view.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        // Clears every entry before marking the tapped one, which keeps the role
                        // filter single-choice.
                        for (statusBean in mRoleList) statusBean.checked = false
                        mAgentRole = bean.dictId
                        bean.checked = true
                        mBinding.tvStatus.text = bean.dictName
                        mBinding.rvRole.adapter!!.notifyDataSetChanged()

                        // Slides the list from its current offset up by its full height; when the
                        // animation ends hidden, the container is hidden and the list is made
                        // visible again for the next opening.
                        mAnimatorUtil!!.translateTypeAnim(mBinding.rvRole,
                                mBinding.ivStatus,
                                mBinding.rvRole.translationY,
                                -mBinding.rvRole.height.toFloat(),
                                false,
                                object : AnimatorUtil.TranslateEndCallback {
                                    override fun onTranslateEndCallback(isShow: Boolean) {
                                        if (!isShow) {
                                            mBinding.rvRole.visibility = View.VISIBLE
                                            mBinding.rlSelector.visibility = View.GONE
                                        }
                                    }
                                })
                        // Reloads with the new role filter; mRoleList is non-empty now, so this
                        // takes the page-0 branch.
                        mBinding.swipeLayout.autoRefresh(0)
                    }
                })

            }
        })

        mBinding.swipeLayout.autoRefresh(0)
        mBinding.vBg.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // rawX and rawY are screen coordinates, which matches the getLocationOnScreen
                // check in isTouchPointInView.
                if (mBinding.rlSelector.visibility == View.VISIBLE) { //展开时触点落在背景上则收起选择框，触摸事件照常传递
                    if (isTouchPointInView(view, motionEvent.rawX, motionEvent.rawY)) {
                        mAnimatorUtil!!.translateTypeAnim(mBinding.rvRole,
                                mBinding.ivStatus,
                                mBinding.rvRole.translationY,
                                -mBinding.rvRole.height.toFloat(),
                                false,
                                object : AnimatorUtil.TranslateEndCallback {
                                    override fun onTranslateEndCallback(isShow: Boolean) {
                                        if (!isShow) {
                                            mBinding.rvRole.visibility = View.VISIBLE
                                            mBinding.rlSelector.visibility = View.GONE
                                        }
                                    }
                                })
                    }
                }
                return false
            }
        })
        // Clicks on the status bar go to this fragment's onClick, which toggles the role selector.
        mBinding.llStatus.setOnClickListener(this)

        // Loads page 0 straight away with load-more re-enabled, now that role names can be
        // resolved.
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.page = 0
        getAgentInfoSubPage()
    }

    override fun onDictionaryFailed(errMsg: String?) {
        // Only marks the list as errored; mRoleList stays empty, so the next refresh asks for the
        // dictionary again.
        mBinding.recyclerView.setError(true)
    }

    //获取所有下级用户
    fun getAgentInfoSubPage() {
        // Builds the agent query from the list's current page and pageSize, the search text and
        // mAgentRole, so callers set page before calling.
        val params = TreeMap<String, String>()
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        params["agentNoOrFullName"] = mBinding.etQuery.text.toString()
        params["agentRole"] = mAgentRole
        mPresenter!!.getAgentInfoSubPage(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onAgentInfoSubPageSucc(model: TransferUserActivityBean) {
        mBinding.recyclerView.setError(false)
        if (model.content != null) {
            // Page 0 replaces the list, while later pages append and close the load-more state; a
            // null content on page 0 leaves the list empty.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(model.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        //刷新回到顶部
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page ends paging: with pageSize 10, a 7-row page turns load-more off, while a
        // full 10-row page leaves it on until the next request returns fewer rows.
        if (model.content == null || model.content.isEmpty() || model.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * Single-SN success: shows the server message, reports RESULT_OK to the fragment that called
     * startForResult, and closes this screen.
     */
    override fun onPostPosTransferchoiceSucc(posTraferBean: PosTransferBean) {
        ToastUtil.show(posTraferBean.message)
        setFragmentResult(RESULT_OK, null)
        pop()
    }

    /**
     * Range success is handled the same way as the single-SN path.
     */
    override fun onPosTransferIntervalSucc(posTraferBean: PosTransferBean) {
        ToastUtil.show(posTraferBean.message)
        setFragmentResult(RESULT_OK, null)
        pop()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_status -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                // When the selector is open, it slides up by the list's height and is hidden at
                // the end of the animation.
                if (mBinding.rlSelector.visibility == View.VISIBLE) {
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvRole,
                            mBinding.ivStatus,
                            mBinding.rvRole.translationY,
                            -mBinding.rvRole.height.toFloat(),
                            false,
                            object : AnimatorUtil.TranslateEndCallback {
                                override fun onTranslateEndCallback(isShow: Boolean) {
                                    if (!isShow) {
                                        mBinding.rvRole.visibility = View.VISIBLE
                                        mBinding.rlSelector.visibility = View.GONE
                                    }
                                }
                            })
                } else {
                    // When closed, the container is made visible first so the list can slide down
                    // from -height to its resting offset 0.
                    mBinding.rlSelector.visibility = View.VISIBLE
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvRole,
                            mBinding.ivStatus,
                            -mBinding.rvRole.height.toFloat(),
                            0f,
                            true,
                            null)
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE_SELECTOR = 10
        const val REQUEST_CODE_AREA = 11

        /**
         * Returns nothing; it starts the fragment for a result from startFragment, and the bundle
         * should carry posSn, selector, transferStart and transferEnd as read in doAfterAnim.
         */
        fun newInstance(startFragment: SupportFragment, bundle: Bundle?, requestCode: Int) {
            val fragment = TransferToFragment()
            fragment.setArguments(bundle)
            startFragment.startForResult(fragment, requestCode)
        }

    }

}
