/*
 * Shows a paged, selectable list of terminals from getPosCallbackAll, filtered by serial text,
 * terminal type and activity flag, and sends the chosen serials for a callback. The filter chips
 * sit in grids owned by the parent TerminalTransferbackFragment, and this fragment wires that
 * parent's reset and confirm buttons. Each pull-to-refresh picks the next load step: the all-type
 * activity flags and the type dictionary, then the flags for one type, then list pages. Presenter
 * results return through the TerminalTransferbackSelectorView callbacks, which change the shared
 * lists in place so the adapters bound to them stay in sync. Sending is two steps:
 * posCallbackChoice, a confirm dialog, then postPosCallbackChoice and a refresh.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapter.ItemModel
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.TerminalTransferAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalTransferbackSelectorBinding
import com.fenvetix.ytk.presenter.impl.TerminaltransferbackSelectorPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalTransferbackSelectorModel
import com.fenvetix.ytk.views.TerminalTransferbackSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.TreeMap

class TerminalTransferbackSelectorFragment : BaseFragment<FragmentTerminalTransferbackSelectorBinding, TerminalTransferbackSelectorModel>(), TerminalTransferbackSelectorView {

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transferback_selector
    override fun getVariableId(): Int = BR.terminalTransferbackSelectorModel

    /**
     * Created in doAfterAnim, so any path that uses it with !! must run after that setup.
     */
    var mPresenter: TerminaltransferbackSelectorPresenter? = null
    /**
     * Held so onDestroy can cancel the padding animation that animPadding starts.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Backing list of the terminal adapter; it is only cleared and appended in place, so the
     * adapter keeps seeing the same list object.
     */
    var mList = ArrayList<ProductPosBean.ContentBean>()
    /**
     * Selected activity flag key; an empty string means the "全部" chip, and getPosCallbackAll then
     * leaves activityFlag out of the request.
     */
    var mActivityFlag = ""
    /**
     * Selected terminal type key; an empty string means "全部", so no posType filter is sent.
     */
    var mPosType = ""
    /**
     * Type chips, with a "全部" entry at index 0 and the server types after it; while empty, the
     * refresh listener loads the type dictionary first.
     */
    var mPosTypeList = ArrayList<CSBean>()
    /**
     * Activity flag chips currently shown, with "全部" at index 0; the activity grid adapter holds
     * this same list, so it is refilled in place.
     */
    var mActivitiesList = ArrayList<CSBean>()
    /**
     * Non-empty once the all-type activity flags have loaded; the refresh listener checks this to
     * skip that request.
     */
    var mActivityFlagAllList = ArrayList<CSBean>()
    /**
     * Cache of flag lists: key "activityFlag" holds the list loaded for all types, and a type key
     * plus "activityFlag" holds that type's list. Each value is a new list, but it holds the same
     * CSBean objects as mActivitiesList, so checked states carry over and are cleared again when a
     * list is restored.
     */
    var mTypeMap = HashMap<String, List<Any>>()

    /**
     * 软键盘搜索模块
     */
    private fun addSearchListener() {
        // The search runs on the IME search action or on a hardware Enter key; other actions
        // return false so the editor handles them itself.
        mBinding.etQuery.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                //点击下方滑窗搜索执行刷新列表
                mBinding.swipeLayout.autoRefresh(0)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
    }

    private fun setActivitiesAdapter(){
        // The adapter is built once, on the first flag load; later loads only refill
        // mActivitiesList, so a notify is enough.
        if ((parentFragment as TerminalTransferbackFragment).getGvActivities().getAdapter() == null) {
            (parentFragment as TerminalTransferbackFragment).getGvActivities().layoutManager = LinearLayoutManager(context)
            (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter = QueryCSAdapter(
                mActivitiesList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
                    override fun onBindView(bean: CSBean, view: View, position: Int) {
                        val tv_filter =
                            view.findViewById<View>(R.id.tv_filter) as TextView
                        // An empty key marks the "全部" chip: it wraps its text but is at least a
                        // third of the grid width minus 16dp. Other chips get two thirds minus
                        // 16dp. For example, with a 900px grid and 16dp equal to 48px, these are
                        // 252px and 552px.
                        if (TextUtils.isEmpty(bean.key)) {
                            (tv_filter.layoutParams as ViewGroup.LayoutParams).width =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            tv_filter.minWidth =
                                ((parentFragment as TerminalTransferbackFragment).getGvActivities().width / 3 - DisplayUtil.dp(
                                    16
                                )).toInt()
                        } else {
                            (tv_filter.layoutParams as ViewGroup.LayoutParams).width =
                                ((parentFragment as TerminalTransferbackFragment).getGvActivities().width *
                                        2 / 3 - DisplayUtil.dp(16)).toInt()
                        }
                        tv_filter.text = bean.value
                        if (bean.checked) {
                            tv_filter.setTextColor(resources.getColor(R.color.white))
                            tv_filter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tv_filter.setTextColor(resources.getColor(R.color.gray_9))
                            tv_filter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }
                        // Single choice: every chip is cleared before the tapped one is checked.
                        // The list is not reloaded until the drawer's confirm or a refresh.
                        view.setOnClickListener {
                            for (activitiesBean in mActivitiesList) {
                                activitiesBean.checked = false
                            }
                            // 当前页面筛选后的活动标识，用来调用回调选机方法
                            mActivityFlag = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                        }

                    }
                }
            )
        } else {
            (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 设置相关状态
     */
    fun setStatus() {
        // The selected count drives three outputs: the OK button, the "总计" text and the select-all
        // box.
        var count = 0
        for (contentBean in mList) {
            if (contentBean.isSelected()) {
                count += 1
            }
        }
        mBinding.btnOk.setEnabled(count > 0)
        mBinding.tvSelected.text = "总计：" + count + "台"
        // Select-all is checked only when every row is selected and there is at least one row, so
        // an empty list leaves it unchecked.
        mBinding.cbAll.isChecked = count == mList.size && count > 0
    }


    /**
     * Animates the app bar's top padding from its current value down to 0 over 300ms, easing out;
     * onViewCreated calls it once after the first layout.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator1: ValueAnimator) {
                mBinding.appBarLayout.setPadding(0, valueAnimator1.animatedValue as Int, 0, 0)
            }
        })
        valueAnimator!!.setInterpolator(DecelerateInterpolator())
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    /**
     * Wires the buttons, the list and the parent's drawer buttons, then starts the first refresh;
     * the refresh listener then fetches what is still missing.
     */
    override fun doAfterAnim() {
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)
        mPresenter = TerminaltransferbackSelectorPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each refresh does one stage. It loads the missing dictionaries, or it loads the
                // flags for one type, or it reloads the list from page 0. Dictionary results then
                // start the next stage: the type result calls getPosCallbackAll, and the flag
                // results fill the activity grid.
                if (mPosTypeList.size == 0 || mActivityFlagAllList.size == 0) {
                    if (mActivityFlagAllList.size == 0) {
                        mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                    }
                    if (mPosTypeList.size == 0) {
                        var params = TreeMap<String, Any>()
                        mPresenter!!.getDictionary("type",params, mBinding.swipeLayout)
                    }
                }else if (mActivitiesList.size == 0) {
                    var params = TreeMap<String, Any>()
                    if (mPosType == "") {
                        // With no type chosen, index 1 is the first server type, since index 0 is
                        // "全部"; this needs at least one type from the dictionary.
                        params["posType"] = mPosTypeList[1].key
                    } else {
                        params["posType"] = mPosType
                    }
                    mPresenter!!.getDictionary("activity/flag",params, mBinding.swipeLayout)
                } else {
                    // A refresh restarts at page 0 and turns load-more back on, because a short
                    // last page may have turned it off.
                    mBinding.recyclerView.setPage(0)
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    getPosCallbackAll()
                }
            }
        })
        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        mBinding.recyclerView.setAdapter(TerminalTransferAdapter(
            mList,
            R.layout.item_transfer_selector,
            object : ViewBinder<ProductPosBean.ContentBean> {

                override fun onBindView(bean: ProductPosBean.ContentBean, view: View, position: Int) {
                    val tv_sn = view.findViewById<View>(R.id.tv_sn) as TextView
                    val cb_status = view.findViewById<View>(R.id.cb_status) as CheckBox
                    // Rows are reused, so the checkbox state and the visibility and click listener
                    // of tv_watch are reset on every bind.
                    cb_status.isChecked = bean.isSelected()
                    tv_sn.text = "序列号: " + bean.posSn
                    val tv_watch = view.findViewById<View>(R.id.tv_watch) as TextView
                    tv_watch.visibility = View.INVISIBLE
                    tv_watch.setOnClickListener(null)
                    //TextView状态监听是否折叠
                    tv_sn.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself at once, so the ellipsis check runs only
                            // on the next draw after each bind.
                            tv_sn.viewTreeObserver.removeOnPreDrawListener(this)
                            val layout = tv_sn.layout
                            //返回0,说明内容展示完全，这个方法是判断省略符号行数的
                            val ellipsisCount = layout.getEllipsisCount(tv_sn.lineCount - 1)
                            if (ellipsisCount > 0) {
                                tv_watch.visibility = View.VISIBLE
                                tv_watch.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View) {

                                        // 初始化弹窗
                                        val popupWindow = PopupWindow(context)
                                        // 获取布局View
                                        val popview = LayoutInflater.from(context)
                                            .inflate(R.layout.dialog_pop_customer_no, null)
                                        val tv_customer_no = popview.findViewById<View>(R.id.tv_sn) as TextView
                                        tv_customer_no.text = bean.posSn
                                        // 弹窗里内容View的设置
                                        popupWindow.setContentView(popview)
                                        // 弹窗style的设置
                                        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        // 设置能听得触摸外面消失
                                        popupWindow.setBackgroundDrawable(
                                            context!!.resources.getDrawable(R.drawable.pop_customer_no)
                                        )
                                        // 设置外部能点击
                                        popupWindow.isOutsideTouchable = true
                                        popupWindow.setFocusable(true)
                                        //获得View宽度
                                        popview.measure(0, 0)
                                        val measuredWidth = popview.measuredWidth
                                        // The x offset centres the popup under tv_sn and shifts it
                                        // 4dp left. For example, a 400px popup under a 300px view
                                        // gives -50px minus 4dp; y is 10px below.
                                        popupWindow.showAsDropDown(
                                            tv_sn, -(measuredWidth - tv_sn.getWidth()) / 2 - DisplayUtil.dp(
                                                4
                                            ).toInt(), 10
                                        )
                                        tv_customer_no.setOnClickListener(object :
                                            View.OnClickListener {
                                            override fun onClick(view: View?) {
                                                // The copy is wrapped in try/catch, so any failure,
                                                // such as a detached activity, is ignored with no
                                                // toast.
                                                try {
                                                    val mClipboardManager =
                                                        activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                    mClipboardManager.setPrimaryClip(
                                                        ClipData.newPlainText(
                                                            null,
                                                            bean.posSn
                                                        )
                                                    )
                                                    ToastUtil.show("机具序列号已复制到剪贴板")
                                                } catch (e: java.lang.Exception) {
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                            return false
                        }
                    })
                    // Tapping the serial itself copies it, whether or not it is truncated.
                    tv_sn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            try {
                                val mClipboardManager =
                                    activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                mClipboardManager.setPrimaryClip(
                                    ClipData.newPlainText(
                                        null,
                                        bean.posSn
                                    )
                                )
                                ToastUtil.show("机具序列号已复制到剪贴板")
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    })

                    // The checkbox and the whole row both toggle the same flag, then recount and
                    // redraw the whole list.
                    cb_status.setOnClickListener {
                        bean.setSelected(!bean.isSelected())
                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }

                    view.setOnClickListener {
                        bean.setSelected(!bean.isSelected())
                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        ))
        // A refresh delay of 0 starts loading at once. The swipe layout owns pull-to-refresh, and
        // the recycler only pages.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener{
            override fun onRefresh() {}
            // Paging is 0-based: the recycler's page goes up before the request, and
            // onPosCallbackAllSucc appends when the page is not 0.
            override fun onLoadMore() {
                mBinding.recyclerView.setPage(mBinding.recyclerView.page + 1)
                getPosCallbackAll()
            }
        })
        //重置
        (parentFragment as TerminalTransferbackFragment).getReset().setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Reset clears the type to "全部", with mPosType empty.
                if (mPosTypeList.size > 0) {
                    for (posTypeBean in mPosTypeList) {
                        posTypeBean.checked = false
                    }
                    // 重置mPosType,用来调用列表筛选接口
                    mPosType = ""
                    mPosTypeList[0].checked = true
                    (parentFragment as TerminalTransferbackFragment).getGvType().adapter!!.notifyDataSetChanged()
                }
                if (mActivitiesList.size > 0) {
                    mActivityFlag = ""
                    // Reset restores the flags cached for all types under "activityFlag", if they
                    // are loaded; otherwise it keeps the current list and only reselects its first
                    // chip.
                    val allFlags = mTypeMap["activityFlag"] as ArrayList<CSBean>?
                    if (allFlags != null) {
                        mActivitiesList.clear()
                        // Reset goes back to the flag list loaded for all types, when it is cached.
                        // It clears every checked flag, then selects "全部".
                        mActivitiesList.addAll(allFlags)
                    }
                    for (activitiesBean in mActivitiesList) {
                        activitiesBean.checked = false
                    }
                    mActivitiesList[0].checked = true
                    (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                }
                // After the filters are cleared, the refresh reloads the list with no type or
                // flag, though the search text stays.
                mBinding.swipeLayout.autoRefresh(0)
            }
        })
        //确定
        (parentFragment as TerminalTransferbackFragment).getOk().setOnClickListener(object :
            View.OnClickListener {
            // The drawer filters take effect only here; the chip taps only change mPosType and
            // mActivityFlag.
            override fun onClick(view: View?) {
                (parentFragment as TerminalTransferbackFragment).closeDrawerLayout()
                mBinding.swipeLayout.autoRefresh(0)
            }
        })
        addSearchListener()
    }

    /**
     * 获取回调选机列表
     */
    fun getPosCallbackAll() {
        // Builds the list request from the recycler's page and page size, adding posSn,
        // activityFlag and posType only when they are not empty.
        var params = TreeMap<String, String>()
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.getPageSize().toString()
        if (!TextUtils.isEmpty(mBinding.etQuery.text.toString())) {
            params["posSn"] = mBinding.etQuery.text.toString()
        }
        if (!TextUtils.isEmpty(mActivityFlag)) {
            params["activityFlag"] = mActivityFlag
        }
        if (!TextUtils.isEmpty(mPosType)) {
            params["posType"] = mPosType
        }
        mPresenter!!.getPosCallbackAll(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.btn_ok -> {
                // Collects the selected serials into one comma-joined string. For example, the
                // list [S1, S2] prints as "[S1, S2]", then loses its brackets and spaces to give
                // "S1,S2".
                val sns = ArrayList<Any>()
                for (contentBean in mList) {
                    if (contentBean.isSelected) {
                        sns.add(contentBean.posSn)
                    }
                }
                var snsStr =sns.toString()
                snsStr = snsStr.substring(1, snsStr.length - 1).replace(" ", "")
                var params = TreeMap<String, String>()
                params.put("posSns", snsStr)
                // This first request only asks for a check; onPosCallbackChoiceSucc gets its
                // result and shows the dialog that may lead to the real send.
                mPresenter!!.posCallbackChoice(params, DialogUtils.showLoadingDialog(fragmentManager))
            }
            R.id.cb_all -> {
                if (mBinding.recyclerView.adapter != null) {
                    // A single EMPTY or ERROR placeholder row is not a terminal, so select-all is
                    // turned back off and nothing is marked.
                    if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.EMPTY) {
                        mBinding.cbAll.isChecked = false
                        return
                    }
                    if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.ERROR) {
                        mBinding.cbAll.isChecked = false
                        return
                    }
                    for (ticketBean in mList) {
                        ticketBean.setSelected(mBinding.cbAll.isChecked)
                    }
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    // Every row now matches the box, so the count is the whole list size or 0,
                    // with no need to count again.
                    mBinding.btnOk.setEnabled(mBinding.cbAll.isChecked)
                    mBinding.tvSelected.text =
                        "总计：" + (if (mBinding.cbAll.isChecked) mList.size else 0) + "台"
                }
            }
            R.id.ll_filter -> {
                // Opening the filter drawer fetches the type dictionary if it is not loaded yet,
                // with a loading dialog instead of the swipe spinner.
                if (mPosTypeList.size == 0) {
                    var params = TreeMap<String, Any>()
                    mPresenter!!.getDictionary("type", params, DialogUtils.showLoadingDialog(fragmentManager))
                }
                (parentFragment as TerminalTransferbackFragment).openDrawerLayout()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled and released only if it is still running when the fragment is
        // destroyed.
        valueAnimator?.run {
            if (valueAnimator!!.isRunning()) {
                valueAnimator!!.cancel()
                valueAnimator!!.removeAllUpdateListeners()
                valueAnimator = null
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits for the first layout so the app bar's padding is measured before it is animated;
        // the listener removes itself so this runs once.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        //修改筛选图标的背景色
        AppContext.tintDrawable(
            mBinding.ivFilter.getBackground(),
            R.color.fc4c8c
        )
    }

    /**
     * 字典表获取数据处理
     */
    override fun onDictionaryFailed(message: String?) {
        // Failed dictionary loads show the recycler's error state.
        mBinding.recyclerView.setError(true)
    }

    /**
     * Handles both dictionary requests: "activity/flag" fills the activity chips for one type, and
     * any other result is taken as the type dictionary.
     */
    override fun onDictionarySucc(dict: String, beans: List<CSBean>) {
        if (dict == "activity/flag") {
            mActivityFlag = ""
            mActivitiesList.clear()
            // A "全部" entry with an empty key is put at index 0 so that choosing it clears the flag
            // filter.
            mActivitiesList.add(CSBean("", "全部"))
            mActivitiesList.addAll(beans)
            mActivitiesList[0].checked = true
            val list = ArrayList<Any>()
            for (beantemp in mActivitiesList) {
                list.add(beantemp)
            }
            // The flags are cached under the selected type, or under the first server type when
            // none is chosen, which matches the type the refresh listener sent.
            if (mPosType.isEmpty()) {
                mTypeMap[mPosTypeList[1].key+"activityFlag"] = list
            } else {
                mTypeMap[mPosType+"activityFlag"] = list
            }
            setActivitiesAdapter()
        } else {
            // Type dictionary path: the grid and its adapter are rebuilt over mPosTypeList with
            // "全部" checked, then the first list page is requested.
            mPosTypeList.clear()
            mPosTypeList.add(CSBean("", "全部"))
            mPosTypeList.addAll(beans)
            mPosTypeList[0].checked = true
            (parentFragment as TerminalTransferbackFragment).getGvType().layoutManager = GridLayoutManager(context, 3)
            (parentFragment as TerminalTransferbackFragment).getGvType().adapter = QueryCSAdapter(
                mPosTypeList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
                    override fun onBindView(bean: CSBean, view: View, position: Int) {
                        val tv_filter =
                            view.findViewById<View>(R.id.tv_filter) as TextView
                        tv_filter.text = bean.value
                        if (bean.checked) {
                            tv_filter.setTextColor(resources.getColor(R.color.white))
                            tv_filter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tv_filter.setTextColor(resources.getColor(R.color.gray_9))
                            tv_filter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }
                        view.setOnClickListener {
                            for (posTypeBean in mPosTypeList) {
                                posTypeBean.checked = false
                            }
                            // Choosing a type changes which flags apply, so the flag chips are
                            // swapped and mActivityFlag goes back to empty.
                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferbackFragment).getGvType().adapter!!.notifyDataSetChanged()
                            // 当前页面筛选后的机具类型，用来调用回调选机方法
                            if (position == 0) {
                                if (mTypeMap["activityFlag"] == null) {
                                    mPresenter!!.getPosDictionaryActivity(
                                            DialogUtils.showLoadingDialog(
                                                fragmentManager
                                            )
                                    )
                                } else {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                                    mActivitiesList.forEach { it.checked = false }
                                    mActivitiesList[0].checked = true
                                    (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                                }
                            }else{
                                // A server type uses its cached flag list when present, or
                                // requests "activity/flag" for that type, and the result is cached
                                // in onDictionarySucc.
                                if (mTypeMap[mPosType+"activityFlag"] != null) {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(
                                            mTypeMap[mPosType + "activityFlag"]
                                                    as ArrayList<CSBean>
                                    )
                                    mActivitiesList.forEach { it.checked = false }
                                    mActivitiesList[0].checked = true
                                    (parentFragment as TerminalTransferbackFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                                } else if (mTypeMap[mPosType+"activityFlag"] == null) {
                                    var params = TreeMap<String, Any>()
                                    params["posType"] = mPosType
                                    mPresenter!!.getDictionary(
                                            "activity/flag",
                                            params,
                                            DialogUtils.showLoadingDialog(fragmentManager)
                                    )
                                }
                            }

                        }
                    }
                }
            )
            getPosCallbackAll()
        }
    }

    /**
     * 接口请求成功释放机具总数和机具列表
     */
    override fun onPosCallbackAllSucc(productPosBean: ProductPosBean) {
        // The total count comes from the server's totalElements, not from the rows loaded so far.
        mBinding.tmTrans.setmNumText(productPosBean.totalElements.toString())
        mBinding.recyclerView.setError(false)
        if (productPosBean.content != null) {
            // Page 0 replaces the list; later pages are appended after the load-more indicator is
            // ended.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(productPosBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.getAdapter()!!.notifyDataSetChanged()
        setStatus()
        // A fresh first page scrolls back to the top so the view does not keep the old scroll
        // position.
        if (mBinding.recyclerView.page == 0) mBinding.recyclerView.scrollToPosition(0)
        // A missing, empty or short page ends load-more. For example, with a page size of 20, a
        // page of 12 rows means no further page.
        if (productPosBean.content == null
                || productPosBean.content.isEmpty()
                || productPosBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * 回调选机接口成功回调
     */
    override fun onPosCallbackChoiceSucc(posTransferBean: PosTransferBean) {
        // A count of 0 shows "可回调0台", and its confirm button has no action; otherwise the server
        // message is shown and confirm sends the selection again.
        if (posTransferBean.count.toInt() == 0) {
            MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, "可回调" + posTransferBean.count + "台")
                    .negativeButton(
                            null,
                            SpanUtil.colorText(
                                    "取消",
                                    context!!.resources.getColor(R.color.gray_9)
                            )
                    )
                    .positiveButton(
                            null,
                            SpanUtil.colorText(
                                    "确认",
                                    context!!.resources.getColor(R.color.blue_3A75F3)
                            ),
                            null
                    )
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
        } else {
            MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, posTransferBean.message)
                    .negativeButton(
                            null,
                            SpanUtil.colorText(
                                    "取消",
                                    context!!.resources.getColor(R.color.gray_9)
                            )
                    )
                    .positiveButton(
                            null,
                            SpanUtil.colorText(
                                    "确认",
                                    context!!.resources.getColor(R.color.blue_3A75F3)
                            ),
                            { dialog: MaterialDialog ->
                                val sns = ArrayList<Any>()
                                // The selection is read again when confirm is tapped, so rows
                                // toggled while the dialog was open are included.
                                for (contentBean in mList) {
                                    if (contentBean.isSelected) {
                                        sns.add(contentBean.posSn)
                                    }
                                }
                                var snsStr =sns.toString()
                                snsStr = snsStr.substring(1, snsStr.length - 1).replace(" ", "")
                                var params = TreeMap<String, String>()
                                params.put("posSns", snsStr)
                                // The actual send; onPostPosCallbackChoiceSucc then shows a toast
                                // and refreshes the list.
                                mPresenter!!.postPosCallbackChoice(params, DialogUtils.showLoadingDialog(fragmentManager))
                            }
                    )
                    .lifecycleOwner(activity)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
                    .show()
        }
    }

    /**
     * 获取活动标识错误返回
     */
    override fun onPosDictionaryActivityFailed(message: String?) {
        // Also stops the swipe spinner, because this load starts from the refresh listener.
        mBinding.recyclerView.setError(true)
        mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * 获取活动标识回调方法
     */
    override fun onPosDictionaryActivitySucc(list: MutableList<CSBean>) {

        // Loads the flags for all types, with "全部" first and selected.
        mActivitiesList.clear()
        mActivitiesList.add(CSBean("", "全部"))
        mActivitiesList.addAll(list)
        // 当前页面筛选的活动标识，用来GridAdapter调用回调选机方法
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true
        val activityList = ArrayList<Any>()
        for (beantemp in mActivitiesList) {
            activityList.add(beantemp)
        }
        // 存储机具类型对应的活动标识列表
        mActivityFlagAllList.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(list)
        // The same list is cached under "activityFlag", where the reset and the "全部" type chip
        // read it back.
        mTypeMap["activityFlag"] = activityList
        setActivitiesAdapter()


    }

    override fun onPosDictionaryActivityFinish() {

    }

    override fun onPostPosCallbackChoiceSucc(posTransferBean: PosTransferBean) {
        ToastUtil.show(posTransferBean.message)
        // The refresh reloads from page 0, so rows that were sent no longer show their old state.
        mBinding.swipeLayout.autoRefresh(0)
    }

}
