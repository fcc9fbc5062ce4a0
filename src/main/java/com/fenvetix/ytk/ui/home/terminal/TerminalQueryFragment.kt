/*
 * Shows a paged list of POS terminals with a side drawer of single-choice filters for terminal
 * type, status, activity flag and reward mode, and lets a row be copied, unbound or opened in
 * detail. The presenter sends the requests and reports back through the TerminalQueryView
 * callbacks, which fill the shared filter lists and the result list. A list query waits until the
 * status and activity lookup tables have loaded, which mFinishCount tracks. mCount counts the
 * dictionary requests that keep a loading dialog open. Per-type status and activity lists are
 * cached in mTypeMap, so switching type only fetches what is missing.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.TerminalQueryAdapter
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentTerminalQueryBinding
import com.fenvetix.ytk.presenter.impl.TerminalQueryPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosQueryBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalQueryModel
import com.fenvetix.ytk.views.TerminalQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * description:终端查询
 */
class TerminalQueryFragment :
    BaseFragment<FragmentTerminalQueryBinding, TerminalQueryModel>(),TerminalQueryView {

    /**
     * These are the four selected filter keys. An empty string means "all", and getPosQueryCX then
     * leaves that parameter out of the request.
     */
    var mRewardMode = "" //奖励方式
    var mPosStatus = "" //终端状态 查询
    var mActivityFlag = "" //活动状态 查询
    var mPosType = "" //终端类型 查询
    /**
     * Backing list handed to TerminalQueryAdapter. It is only cleared and refilled in place, so
     * the adapter keeps the same list and only needs notifyDataSetChanged.
     */
    var mList: ArrayList<PosQueryBean.ContentBean> = ArrayList()
    /**
     * These are the choices shown in the drawer grids. Each list starts with a placeholder whose
     * key is "", and reset and type switching rely on index 0 being that entry.
     */
    var mPosTypeList: ArrayList<CSBean> = arrayListOf()
    var mRewardModeList: ArrayList<CSBean> = arrayListOf()
    var mActivityFlagList: ArrayList<CSBean> = arrayListOf()
    /**
     * Full lookup tables that turn a row's activity flag and status keys into display text. They
     * are filled once and never cleared here, so an empty table means its dictionary has not
     * loaded yet.
     */
    var mActivityFlagAllList: ArrayList<CSBean> = arrayListOf() //筛选--活动状态
    var mStatusAllList: ArrayList<CSBean> = arrayListOf() //筛选--终端状态
    var mPosStatusList: ArrayList<CSBean> = arrayListOf()
    /**
     * Cache of filter lists. The keys "status" and "activityFlag" hold the defaults shown for
     * "all", and a type key followed by "status" or "activityFlag" holds that type's lists. Values
     * are stored as List<Any> and cast back to ArrayList<CSBean>, which passes at runtime because
     * generics are erased.
     */
    var mTypeMap: HashMap<String, List<Any>> = HashMap()
    var mAdapter: TerminalQueryAdapter? = null
    /**
     * Number of dictionary requests still pending behind a loading dialog. It is raised before
     * each getDictionary call and lowered in onDictionaryFinish.
     */
    var mCount = 0
    /**
     * Set in the refresh listener to the number of lookup tables being fetched. Each success
     * callback lowers it, and the callback that brings it to zero starts the list query. Example:
     * with both tables missing it is 2; the first success leaves 1 and does nothing, and the
     * second reaches 0 and calls getPosQueryCX.
     */
    var mFinishCount = 0 //初始化时需要查询活动状态和终端状态

    /**
     * Created in doAfterAnim. The !! uses elsewhere assume doAfterAnim has already run.
     */
    var mPresenter: TerminalQueryPresenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_query
    }

    override fun getVariableId(): Int {
        return BR.terminalQueryModel
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Sets the toolbar title and tints the filter button's background. List setup happens in
     * doAfterAnim.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端查询")
        val background = mBinding.ivFilter.background
        AppContext.tintDrawable(background, R.color.white_1)
    }

    /**
     * Wires the refresh layout, list, paging and drawer, then starts the first load. The presenter
     * has to exist before autoRefresh fires the refresh listener, because that listener calls it.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        // Paging comes from the RecyclerView's own load-more, so the refresh layout only handles
        // pull-to-refresh.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mPresenter = TerminalQueryPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(OnRefreshListener {
            // Every refresh first checks that both lookup tables exist. If either is missing, it
            // is fetched and the query is left to the success callback that brings mFinishCount to
            // zero.
            mFinishCount = 0
            if (mActivityFlagAllList.size == 0 || mStatusAllList.size == 0) {

                if (mActivityFlagAllList.size == 0) {
                    // Both counts are added before either request is sent, so the first callback
                    // cannot drop the count to zero while the other table is still missing.
                    mFinishCount++
                }
                if (mStatusAllList.size == 0) {
                    mFinishCount++
                }
                if (mActivityFlagAllList.size == 0) {
                    mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                }
                if (mStatusAllList.size == 0) {
                    mPresenter!!.getPosDictionaryStatus(mBinding.swipeLayout)
                }
                // Returning here skips the query; it runs later from a lookup success callback.
                return@OnRefreshListener
            }
            // A refresh restarts from page 0 and re-enables load more, which onPosQueryCXSucc may
            // have turned off after a short page.
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            getPosQueryCX()
        })
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()

        // Fires the refresh listener immediately. On first start both lookup tables are empty, so
        // this fetches them and the list follows.
        mBinding.swipeLayout.autoRefresh(0)
        // Pull-to-refresh on the list itself is off because the surrounding refresh layout
        // provides it.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)

        // Rounds the list with 8dp on the first two corner arguments and 0 on the last two.
        val radiusDecoration = RecyclerViewCornerRadius(mBinding.recyclerView)
        radiusDecoration.setCornerRadius(
            DisplayUtil.dpToPx(8).toInt(),
            DisplayUtil.dpToPx(8).toInt(),
            0,
            0
        )
        mBinding.recyclerView.addItemDecoration(radiusDecoration)

        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // The page index is advanced before querying because getPosQueryCX reads it for
                // the request, and onPosQueryCXSucc reads it to choose between appending and
                // replacing.
                mBinding.recyclerView.page++
                getPosQueryCX()
            }
        })
        // The fragment itself is the click listener, and onClick routes by view id.
        mBinding.llFilter.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvReset.setOnClickListener(this)
        addSearchListener()
        // Starts loading the drawer dictionaries without a dialog. Only the type list is requested
        // here; the rest follow once it arrives.
        getDictionary()
    }

    /**
     * Builds the row binder for each terminal. It sets up the unbind button, the copyable serial
     * number, status and activity text looked up from the full tables, a status icon, a model
     * image, and a click that opens the detail page.
     */
    private fun initAdapter() {
        mAdapter = TerminalQueryAdapter(
            mList,
            R.layout.item_terminal_query,
            object : ViewBinder<PosQueryBean.ContentBean> {
                // Measured from a bound row's title view and then reused for every row. It is
                // measured again on each bind while it is still 0.
                private var textWidth = 0

                @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
                override fun onBindView(bean: PosQueryBean.ContentBean, view: View, position: Int) {
                    val tvStatus = view.findViewById<TextView>(R.id.tv_status)
                    val ivStatus = view.findViewById<ImageView>(R.id.iv_status)
                    val tvTime = view.findViewById<TextView>(R.id.tv_time)
                    val tvPosTitle = view.findViewById<TextView>(R.id.tv_pos_title)
                    val tvActivityType = view.findViewById<TextView>(R.id.tv_activity_type)
                    val tvMerchant = view.findViewById<TextView>(R.id.tv_merchant)
                    val tvActivation = view.findViewById<TextView>(R.id.tv_activation)
                    val tvSn = view.findViewById<TextView>(R.id.tv_sn)
                    val tvDetail = view.findViewById<TextView>(R.id.tv_detail)
                    val ivHeader = view.findViewById<ImageView>(R.id.iv_header)

                    val tvUnbind = view.findViewById<TextView>(R.id.tv_unbind)
                    // The unbind action is shown only for rows where isAntiUnboundButton is set.
                    tvUnbind.visibility = if (bean.isAntiUnboundButton) View.VISIBLE else View.GONE


                    val text =
                        "请确认是否需解绑以下商终信息\n序列号：${bean.posSn}\n商户号：${bean.externalCustomerNo}"
                    val spanText = SpanUtil.colorText(text, context!!.resources.getColor(R.color.black_3))

                    tvUnbind.setOnClickListener {
                        showConfirmDialog(
                            "提示",
                            spanText,
                            "确定",
                            "取消",
                            {

                                // The confirm action posts only the serial number. onUnbindSucc
                                // then refreshes the whole list from page 0 through the refresh
                                // listener.
                                val postBody = JsonObject()
                                postBody.addProperty("posSn", bean.posSn)
                                mPresenter?.unBind(postBody)
                            },
                            null
                        )

                    }

                    tvSn.setOnClickListener {
                        val clipboard =
                            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the raw serial number, without the label prefix shown in the
                        // text.
                        val clipData = ClipData.newPlainText(null, bean.posSn)
                        clipboard.setPrimaryClip(clipData)
                        ToastUtil.show("序列号已复制到剪切板")
                    }
                    tvSn.text = "序列号:" + bean.posSn


                    tvMerchant.text = bean.posName

                    // Cleared first because rows are recycled. If no flag key matches, the row
                    // shows no activity text instead of a previous row's.
                    tvActivation.text = ""
                    // Linear search over the full table; when keys repeat, the last match wins.
                    // The table's "all" placeholder has key "", so a terminal with an empty
                    // activity flag shows that placeholder's text.
                    for (flag in mActivityFlagAllList) {
                        if (bean.activityFlag == flag.key) {
                            tvActivation.text = flag.value
                        }
                    }

                    for (status in mStatusAllList) {
                        if (bean.status == status.key) {
                            tvStatus.text = status.value // 终端状态 显示
                        }
                    }
                    // All ACTIVE variants share one icon, and ALLOCATE and UN_ACTIVE share
                    // another.
                    when (bean.status) {
                        "ALLOCATE" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                        }
                        "BIND" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                        }
                        "ACTIVE" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                        }
                        "ACTIVE_DAY" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                        }
                        "ACTIVE_UN_STANDARD" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                        }
                        "ACTIVE_STANDARD" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                        }
                        "UN_ACTIVE" -> {
                            ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                        }
                    }

                    if (textWidth == 0) {
                        textWidth = AppContext.getViewWidth(tvPosTitle)
                    }
                    // Gives the activity type label the measured title width.
                    tvActivityType.layoutParams.width = textWidth
                    tvActivityType.requestLayout() //Causes layout to be done again.
                    // The image URL is built from the server path and posModel. The signature
                    // changes every millisecond, so Glide sees a new cache key on each bind and
                    // loads the image again.
                    Glide.with(view).load(
                        ApiService.API_SERVER_URL.path + "img/oss?posModel=" + bean.posModel
                    )
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .into(ivHeader)

                    view.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("posSn", bean.posSn)
                        // Opens the detail page with the serial number as its only argument.
                        TerminalDetailFragment.newInstance(this@TerminalQueryFragment, bundle)
                    }
                }
            })

        mAdapter!!.setNeedBackground(false)
        mBinding.recyclerView.adapter = mAdapter
    }

    //点击键盘软键盘上面的搜索键后的逻辑
    private fun addSearchListener() {
        // Starts a search on the keyboard's search action or on an Enter key event. The event may
        // be null for IME actions, hence the safe call. Returning true consumes the action.
        mBinding.etQuery.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                // The search goes through the refresh listener, so getPosQueryCX reads the typed
                // serial on page 0 together with the current filters.
                mBinding.swipeLayout.autoRefresh(0)
                return@setOnEditorActionListener true
            } else
                return@setOnEditorActionListener false
        }
    }

    /**
     * Loads whichever drawer dictionaries are still empty, and the type list must come first. If
     * it is empty, only that list is requested and the method returns; onDictionarySucc then calls
     * this again with the same dialog to fetch the rest. Status and activity requests need a type
     * key: the selected one, or the first real type at index 1 when "all" is selected. So
     * mPosTypeList must then hold at least one entry beyond the placeholder.
     */
    private fun getDictionary(dialog: LoadingDialog? = null) {
        if (mPosTypeList.size == 0) {
            mCount++
            val map = TreeMap<String, Any>()
            mPresenter!!.getDictionary("type", map, dialog)
            return
        }
        // mCount is raised once for each request about to be sent, before any of them goes out.
        if (mPosStatusList.size == 0)
            mCount++
        if (mActivityFlagList.size == 0)
            mCount++
        if (mRewardModeList.size == 0)
            mCount++

        if (mPosStatusList.size == 0) {
            val map = TreeMap<String, Any>()
            map["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
            mPresenter!!.getDictionary("status", map, dialog)
        }
        if (mActivityFlagList.size == 0) {
            val map = TreeMap<String, Any>()
            map["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
            mPresenter!!.getDictionary("activity/flag", map, dialog)
        }
        if (mRewardModeList.size == 0) {
            val map = TreeMap<String, Any>()
            mPresenter!!.getDictionary("rewardMode", map, dialog)
        }
        // When nothing was missing, no request was sent and no finish callback will close the
        // dialog, so it is dismissed here.
        if (mPosTypeList.size > 0 && mPosStatusList.size > 0 && mRewardModeList.size > 0 && mActivityFlagList.size > 0 && dialog != null)
            dialog.dismiss()
    }

    /**
     * Builds the list query from the pager state and the filters. The TreeMap keeps parameters in
     * key order, and empty filters or a blank search box are left out. Example: page 2, only
     * posType set, and the box holding " ABC " gives page, posSn=ABC, posType and size, in that
     * order.
     */
    fun getPosQueryCX() {
        val map = TreeMap<String, Any>()
        map["page"] = mBinding.recyclerView.page
        map["size"] = mBinding.recyclerView.pageSize
        if (!TextUtils.isEmpty(mRewardMode))
            map["rewardMode"] = mRewardMode
        if (!TextUtils.isEmpty(mBinding.etQuery.text.toString().trim()))
            map["posSn"] = mBinding.etQuery.text.toString().trim()
        if (!TextUtils.isEmpty(mPosStatus))
            map["posStatus"] = mPosStatus
        if (!TextUtils.isEmpty(mActivityFlag))
            map["activityFlag"] = mActivityFlag
        if (!TextUtils.isEmpty(mPosType))
            map["posType"] = mPosType

        mPresenter!!.getPosQueryCX(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onUnbindSucc() {
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * Page 0 replaces the list and scrolls to the top. Later pages append after ending the
     * load-more state. The server's total count is copied to the view model.
     */
    override fun onPosQueryCXSucc(posQueryBean: PosQueryBean) {
        (mViewModel!! as TerminalQueryModel).totalElements = posQueryBean.totalElements
        if(posQueryBean.content!=null) {
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            else
                mBinding.recyclerView.loadMoreComplete()
            mList.addAll(posQueryBean.content)
        }else{
            // A page with null content still ends load more, and on page 0 it empties the list.
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0)
            mBinding.recyclerView.scrollToPosition(0)
        //如果返回数据的数量小于一页的数量 则没有数据了
        if (posQueryBean.content == null || posQueryBean.content.isEmpty() || posQueryBean.content.size < mBinding.recyclerView.pageSize)
            mBinding.recyclerView.setLoadMoreEnable(false)
    }

    override fun onPosQueryCXFailed(msg: String) {
    }

    /**
     * Lowers the pending count, and the dialog closes only at zero or below. With two requests
     * sharing one dialog, the first finish leaves it open.
     */
    override fun onDictionaryFinish(dialog: LoadingDialog?) {
        mCount--
        if (mCount <= 0 && dialog != null)
            dialog.dismiss()
    }

    /**
     * Stores a dictionary result by its name. type and rewardMode fill their grids directly.
     * status and activity/flag results are cached in mTypeMap under the type they were requested
     * for.
     */
    override fun onDictionarySucc(
        dict: String,
        dictionaryBeans: MutableList<CSBean>,
        dialog: LoadingDialog?
    ) {
        when (dict) {
            "type" -> {
                mPosTypeList.clear()
                // Placeholder entry with key "" at index 0, checked by default.
                mPosTypeList.add(CSBean("", "全部"))
                mPosTypeList.addAll(dictionaryBeans)
                mPosTypeList[0].checked = true // 初始化
                // The adapter is created only for the first result, and only then is
                // getDictionary(dialog) chained to fetch the remaining dictionaries. Later results
                // just refresh the grid.
                if (mBinding.gvType.adapter == null) {
                    mBinding.gvType.layoutManager = GridLayoutManager(context, 3)
                    mBinding.gvType.adapter = QueryCSAdapter(mPosTypeList,
                        R.layout.item_filter_check_r4,
                        object : ViewBinder<CSBean> {
                            @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
                            override fun onBindView(bean: CSBean, view: View, position: Int) {
                                val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                                tvFilter.text = bean.value
                                if (bean.checked) {
                                    tvFilter.setTextColor(resources.getColor(R.color.white))
                                    tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                } else {
                                    tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                    tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                                }

                                view.setOnClickListener {
                                    //单选
                                    for (b in mPosTypeList)
                                        b.checked = false
                                    bean.checked = true
                                    mPosType = bean.key
                                    mBinding.gvType.adapter!!.notifyDataSetChanged()

                                    //全部：不请求数据，恢复默认的状态和活动
                                    if (position == 0) {
                                        // The cached entries keep their checked flags. When the
                                        // grid rebinds, its binder sets mPosStatus again from
                                        // whichever entry is still checked.
                                        mPosStatus = ""
                                        mPosStatusList.clear()
                                        mPosStatusList.addAll(mTypeMap["status"] as ArrayList<CSBean>)
                                        mBinding.gvStatus.adapter!!.notifyDataSetChanged()

                                        mActivityFlag = ""
                                        mActivityFlagList.clear()
                                        mActivityFlagList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                                        mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                                        return@setOnClickListener
                                    }
                                    // Otherwise the per-type cache decides. If both lists are
                                    // missing, both are fetched. If one is missing, it is fetched
                                    // and the cached other is shown at once. If both are present,
                                    // they are shown from the cache without a request.
                                    if (mTypeMap["${mPosType}status"] == null || mTypeMap["${mPosType}activityFlag"] == null) {
                                        //都为空
                                        if (mTypeMap["${mPosType}status"] == null && mTypeMap["${mPosType}activityFlag"] == null) {
                                            // Both requests share this dialog, and mCount is
                                            // raised once for each, so the dialog closes only
                                            // after the second one finishes.
                                            val dialog = DialogUtils.showLoadingDialog(fragmentManager)
                                            mCount++
                                            val map = TreeMap<String, Any>()
                                            map["posType"] = mPosType
                                            mPresenter!!.getDictionary("status", map, dialog)
                                            mCount++
                                            val map1 = TreeMap<String, Any>()
                                            map1["posType"] = mPosType
                                            mPresenter!!.getDictionary("activity/flag", map1, dialog)
                                        } else {
                                            if (mTypeMap["${mPosType}status"] == null) {
                                                val dialog =
                                                    DialogUtils.showLoadingDialog(fragmentManager)
                                                mCount++
                                                val map = TreeMap<String, Any>()
                                                map["posType"] = mPosType
                                                mPresenter!!.getDictionary("status", map, dialog)
                                                //有一个不为空  先刷不为空的
                                                mActivityFlag = ""
                                                mActivityFlagList.clear()
                                                mActivityFlagList.addAll(
                                                    mTypeMap["${mPosType}activityFlag"] as ArrayList<CSBean>
                                                )
                                                mBinding.gvActivities.adapter?.notifyDataSetChanged()
                                            } else if (mTypeMap["${mPosType}activityFlag"] == null) {
                                                val dialog =
                                                    DialogUtils.showLoadingDialog(fragmentManager)
                                                mCount++
                                                val map1 = TreeMap<String, Any>()
                                                map1["posType"] = mPosType
                                                mPresenter!!.getDictionary(
                                                    "activity/flag",
                                                    map1,
                                                    dialog
                                                )
                                                mPosStatus = ""
                                                mPosStatusList.clear()
                                                mPosStatusList.addAll(mTypeMap["${mPosType}status"] as ArrayList<CSBean>)
                                                mBinding.gvStatus.adapter?.notifyDataSetChanged()
                                            }

                                        }
                                    } else {
                                        mPosStatus = ""
                                        mPosStatusList.clear()
                                        mPosStatusList.addAll(mTypeMap["${mPosType}status"] as ArrayList<CSBean>)
                                        mBinding.gvStatus.adapter?.notifyDataSetChanged()

                                        mActivityFlag = ""
                                        mActivityFlagList.clear()
                                        mActivityFlagList.addAll(
                                            mTypeMap["${mPosType}activityFlag"] as ArrayList<CSBean>
                                        )
                                        mBinding.gvActivities.adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        })
                    getDictionary(dialog)
                } else
                    mBinding.gvType.adapter!!.notifyDataSetChanged()
            }
            "status" -> {
                //等于全部的时候 置空
                mPosStatus = ""
                // A result requested while "all" was selected is filed under the first real type's
                // key, the same key getDictionary sent. It is cached but not shown, because the
                // "all" view shows the defaults.
                val list1 = ArrayList<CSBean>()
                list1.add(CSBean("", "全部"))
                list1.addAll(dictionaryBeans)
                if (TextUtils.isEmpty(mPosType))
                    mTypeMap["${mPosTypeList[1].key}status"] = list1
                else {
                    // Otherwise the result belongs to the selected type and replaces the grid
                    // contents at once.
                    mTypeMap["${mPosType}status"] = list1
                    mPosStatusList.clear()
                    mPosStatusList.addAll(mTypeMap["${mPosType}status"] as ArrayList<CSBean>)
                    mBinding.gvStatus.adapter?.notifyDataSetChanged()
                }
            }
            "activity/flag" -> {
                //等于全部的时候 置空
                mActivityFlag = ""
                // Follows the same rule as the status branch, using the activityFlag suffix.
                val list2 = ArrayList<CSBean>()
                list2.add(CSBean("", "全部"))
                list2.addAll(dictionaryBeans)
                if (TextUtils.isEmpty(mPosType))
                    mTypeMap["${mPosTypeList[1].key}activityFlag"] = list2
                else {
                    mTypeMap["${mPosType}activityFlag"] = list2
                    mActivityFlagList.clear()
                    mActivityFlagList.addAll(mTypeMap["${mPosType}activityFlag"] as ArrayList<CSBean>)
                    mBinding.gvActivities.adapter?.notifyDataSetChanged()
                }
            }
            "rewardMode" -> {
                mRewardModeList.clear()
                mRewardModeList.add(CSBean("", "全部"))
                mRewardModeList.addAll(dictionaryBeans)
                mRewardMode = mRewardModeList[0].key // 初始化 互斥
                mRewardModeList[0].checked = true // 初始化

                if (mBinding.gvRewardMode.adapter == null) {
                    mBinding.gvRewardMode.layoutManager = GridLayoutManager(context, 3)
                    mBinding.gvRewardMode.adapter = QueryCSAdapter(mRewardModeList,
                        R.layout.item_filter_check_r4,
                        object : ViewBinder<CSBean> {
                            @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
                            override fun onBindView(bean: CSBean, view: View, position: Int) {
                                val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                                tvFilter.text = bean.value
                                if (bean.checked) {
                                    // Whenever a row is bound, the binder keeps mRewardMode equal
                                    // to the checked entry's key, not only on click.
                                    mRewardMode = bean.key
                                    tvFilter.setTextColor(resources.getColor(R.color.white))
                                    tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                } else {
                                    tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                    tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                                }

                                view.setOnClickListener {
                                    //单选
                                    for (b in mRewardModeList)
                                        b.checked = false
                                    mRewardMode = bean.key
                                    bean.checked = true
                                    mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
                                }
                            }
                        })
                } else
                    mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDictionaryFailed(msg: String) {
    }

    /**
     * Fills the default activity list, its grid and the full lookup table used for row text. It
     * then lowers mFinishCount and starts the list query if this was the last table outstanding.
     */
    override fun onPosDictionaryActivitySucc(dictionaryBeans: List<CSBean>) {
        mActivityFlagList.add(CSBean("", "全部"))
        mActivityFlagList.addAll(dictionaryBeans)
        mActivityFlag = mActivityFlagList[0].key // 初始化 找两个 互斥
        mActivityFlagList[0].checked = true // 初始化

        // mTypeMap gets a separate list holding the same entries. Clearing and refilling
        // mActivityFlagList on reset or type change therefore keeps the saved defaults, though
        // both lists share the entries' checked flags.
        val list2 = ArrayList<Any>()
        for (b in mActivityFlagList)
            list2.add(b)
        mTypeMap["activityFlag"] = list2

        if (mBinding.gvActivities.adapter == null) {
            // One entry per line, with widths set by the binder below rather than by grid columns.
            mBinding.gvActivities.layoutManager = LinearLayoutManager(context)
            mBinding.gvActivities.adapter = QueryCSAdapter(mActivityFlagList,
                R.layout.item_filter_check_r4,
                object : ViewBinder<CSBean> {
                    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
                    override fun onBindView(bean: CSBean, view: View, position: Int) {
                        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                        //item按不同的宽度显示出来
                        if (TextUtils.isEmpty(bean.key)) {
                            // The "all" entry wraps its text with a minimum width of a third of
                            // the list less 16dp. Other entries take two thirds less 16dp.
                            // Example: for a 900px list with dpToPx(16) at 48, that is a 252px
                            // minimum versus 552px.
                            val layoutParams = tvFilter.layoutParams
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            tvFilter.minWidth =
                                (mBinding.gvActivities.width / 3 - DisplayUtil.dpToPx(16)).toInt()
                        } else {
                            val layoutParams = tvFilter.layoutParams
                            layoutParams.width =
                                (mBinding.gvActivities.width * 2 / 3 - DisplayUtil.dpToPx(16)).toInt()
                        }
                        tvFilter.requestLayout()
                        tvFilter.text = bean.value
                        if (bean.checked) {
                            // Binding a checked row also sets mActivityFlag to its key.
                            mActivityFlag = bean.key
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }

                        view.setOnClickListener {
                            //单选
                            for (b in mActivityFlagList)
                                b.checked = false
                            mActivityFlag = bean.key
                            bean.checked = true
                            mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                        }
                    }
                })
        } else
            mBinding.gvActivities.adapter!!.notifyDataSetChanged()

        mActivityFlagAllList.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(dictionaryBeans)

        // Lowered after the grids are set up, so the query below runs with the lists already in
        // place.
        mFinishCount--
        if (mFinishCount <= 0) {
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            getPosQueryCX()
        }
    }

    /**
     * Marks the list as failed. mFinishCount is not lowered, so no query runs until the user
     * refreshes again.
     */
    override fun onPosDictionaryActivityFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
    }

    override fun onPosDictionaryStatusSucc(dictionaryBeans: List<CSBean>) {
        // Lowered first here, unlike in the activity callback, but the query still waits until the
        // end of this method.
        mFinishCount--
        mPosStatusList.add(CSBean("", "全部"))
        mPosStatusList.addAll(dictionaryBeans)
        mPosStatus = mPosStatusList[0].key // 初始化 找两个 互斥
        mPosStatusList[0].checked = true // 初始化

        // Lookup table for row status text, filled once like the activity table.
        mStatusAllList.add(CSBean("", "全部"))
        mStatusAllList.addAll(dictionaryBeans)

        // A separate copy for the same reason as the activity defaults: later clears of
        // mPosStatusList keep the saved list.
        val list1 = ArrayList<Any>()
        for (b in mPosStatusList)
            list1.add(b)
        mTypeMap["status"] = list1

        if (mBinding.gvStatus.adapter == null) {
            mBinding.gvStatus.layoutManager = GridLayoutManager(context, 3)
            mBinding.gvStatus.adapter = QueryCSAdapter(mPosStatusList,
                R.layout.item_filter_check_r4,
                object : ViewBinder<CSBean> {
                    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "CheckResult")
                    override fun onBindView(bean: CSBean, view: View, position: Int) {
                        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                        tvFilter.text = bean.value
                        if (bean.checked) {
                            mPosStatus = bean.key
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }

                        view.setOnClickListener {
                            //单选
                            for (b in mPosStatusList)
                                b.checked = false
                            mPosStatus = bean.key
                            bean.checked = true
                            mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                        }
                    }
                })
        } else
            mBinding.gvStatus.adapter!!.notifyDataSetChanged()

        // Of the two lookup callbacks, only this one clears the list's error state before
        // querying.
        if (mFinishCount <= 0) {
            mBinding.recyclerView.setError(false)
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            getPosQueryCX()
        }
    }

    override fun onPosDictionaryStatusFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.tv_ok -> {
                /**
                 * 筛选
                 */
                mBinding.dlLayout.closeDrawer(mBinding.llRight)
                // The checked type is read back into mPosType before the refresh query uses it.
                for (bean in mPosTypeList) {
                    if (bean.checked)
                        mPosType = bean.key
                }

                // The filters take effect through the refresh listener, starting from page 0.
                mBinding.swipeLayout.autoRefresh(0)
            }
            R.id.ll_filter -> {
                // The drawer opens at once, while any missing dictionaries load behind a loading
                // dialog.
                if (mPosTypeList.size == 0 || mPosStatusList.size == 0 || mRewardModeList.size == 0 || mActivityFlagList.size == 0)
                    getDictionary(DialogUtils.showLoadingDialog(fragmentManager))
                mBinding.dlLayout.openDrawer(mBinding.llRight)
            }
            R.id.tv_reset -> {
                /**
                 * 重置
                 */
                if (mPosTypeList.size > 0) {
                    for (b in mPosTypeList)
                        b.checked = false
                    mPosTypeList[0].checked = true
                    mPosType = mPosTypeList[0].key
                    mBinding.gvType.adapter!!.notifyDataSetChanged()
                }

                if (mPosStatusList.size > 0) {
                    mPosStatus = ""
                    mPosStatusList.clear()
                    // Needs mTypeMap["status"], which is set together with mPosStatusList in
                    // onPosDictionaryStatusSucc.
                    mPosStatusList.addAll(mTypeMap["status"] as ArrayList<CSBean>)
                    for (b in mPosStatusList)
                        b.checked = false
                    mPosStatusList[0].checked = true
                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                }
                if (mRewardModeList.size > 0) {
                    for (b in mRewardModeList)
                        b.checked = false
                    mRewardModeList[0].checked = true
                    mRewardMode = ""
                    mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
                }
                if (mActivityFlagList.size > 0) {
                    mActivityFlag = ""
                    mActivityFlagList.clear()
                    mActivityFlagList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                    for (b in mActivityFlagList)
                        b.checked = false
                    mActivityFlagList[0].checked = true
                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                }

                mBinding.swipeLayout.autoRefresh(0)
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back closes the filter drawer first and consumes the press. Only with the drawer closed
        // does it reach the default handling.
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    companion object {
        /**
         * Creates the fragment with the given arguments and starts it from the calling fragment.
         * Nothing is returned.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle?) {
            val fragment = TerminalQueryFragment()
            fragment.arguments = bundle
            from.start(fragment)
        }
    }

}
