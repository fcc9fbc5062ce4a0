/*
 * Shows a paged, filterable list of terminals from RewardSelectorPresenter, lets the user select
 * some, and submits a reward-mode change for the selected serial numbers. The first refresh
 * fetches filter options into posList, rewardList and statusList and binds them to three grids
 * owned by the parent RewardModeFragment; rewardPos() then requests pages using the chosen keys
 * and the search text. onRewardPosSucc replaces or appends to mList, and setStatus() keeps the
 * counter, OK button and select-all box in step. OK calls changeCount, whose success opens a
 * dialog feeding chooseSubmit; a successful submit reloads the list.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.RewardSelectorAdapter
import com.fenvetix.ytk.databinding.FragmentRewardSelectorBinding
import com.fenvetix.ytk.presenter.impl.RewardSelectorPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.RewardPosBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.RewardSelectorModel
import com.fenvetix.ytk.views.RewardModeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.RoundCheckBox
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import ui.adapter.ItemModel
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import java.util.TreeMap

/**
 * Serves as the presenter's view callback and as the click listener for btnOk, cbAll and llFilter,
 * which all arrive in onClick; the parent fragment is cast to RewardModeFragment throughout, so it
 * must be one.
 */
class RewardSelectorFragment : BaseFragment<FragmentRewardSelectorBinding, RewardSelectorModel>(), RewardModeSelectorView {
    /**
     * Created in doAfterAnim; calls made before that, such as the one in onSupportVisible, are
     * skipped by the safe call.
     */
    var mPresenter: RewardSelectorPresenter? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Each option list starts with an entry whose key is empty, followed by the server's key/value
     * pairs; the lists also map row keys to display text in the adapter.
     */
    var posList: ArrayList<CSBean> = ArrayList()
    var rewardList: ArrayList<CSBean> = ArrayList()
    var statusList: ArrayList<CSBean> = ArrayList()
    override fun getVariableId() = BR.rewardSelectorModel
    /**
     * The same instance is handed to RewardSelectorAdapter, so it is changed in place and never
     * replaced; each bean's isSelected flag is the selection state.
     */
    var mList = ArrayList<RewardPosBean.ContentBean>()
    /**
     * Filter keys read by rewardPos; an empty value leaves that parameter out of the request. Set
     * by the grid taps and cleared by the parent's reset button.
     */
    var mBindStatus = ""
    var mPosType = ""
    var mRewardMode = ""
    override fun getLayoutId() = R.layout.fragment_reward_selector

    /**
     * Requests the total again each time the fragment becomes visible; before doAfterAnim has run,
     * mPresenter is null and nothing is sent.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mPresenter?.rewardTotal()
    }

    /**
     * Wires the listeners, the list and the parent's filter drawer, then starts the first load
     * with autoRefresh(0), which goes through the refresh listener below.
     */
    override fun doAfterAnim() {
        mPresenter = RewardSelectorPresenter(this)
        addSearchListener()
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setOnRefreshListener {
            // Filter options are loaded first; the list follows once they arrive
            if (posList.size == 0) {
                // onRewardFilterSucc fills the option lists and then calls rewardPos itself.
                mPresenter!!.rewardFilter(mBinding.swipeLayout)

            } else {
                // A refresh restarts paging: page 0 makes onRewardPosSucc clear mList, and
                // load-more is re-enabled because an earlier short page may have turned it off.
                mBinding.recyclerView.page = 0
                mBinding.recyclerView.setLoadMoreEnable(true)
                rewardPos()
            }
        }
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // Listeners are set again on every bind, so a reused row view always acts on the bean it
        // currently shows.
        mBinding.recyclerView.adapter = RewardSelectorAdapter(mList, R.layout.item_reward_selector, object : ViewBinder<RewardPosBean.ContentBean> {
            override fun onBindView(bean: RewardPosBean.ContentBean, view: View, position: Int) {
                val cbStatus = view.findViewById<CheckBox>(R.id.cb_status)
                val tvType = view.findViewById<TextView>(R.id.tv_type)
                val tvMode = view.findViewById<TextView>(R.id.tv_mode)
                val tvSn = view.findViewById<TextView>(R.id.tv_sn)
                val tvStatus = view.findViewById<TextView>(R.id.tv_status)
                // The checkbox is driven from isSelected, so selection survives view recycling.
                cbStatus.isChecked = bean.isSelected
                tvSn.text = bean.posSn
                // bindStatus 1 gets the first status label and colour; any other value, including
                // 0, gets the second.
                if (bean.bindStatus == 1) {
                    tvStatus.text = "已绑定"
                    tvStatus.setTextColor(Color.parseColor("#6DD400"))
                } else {
                    tvStatus.text = "未绑定"
                    tvStatus.setTextColor(Color.parseColor("#FF0000"))
                }
                // Linear search turning the posType key into display text; with no match, tvType
                // is not set here.
                for (bean1 in posList) {
                    if (bean.posType == bean1.key) {
                        tvType.text = bean1.value
                    }
                }
                // Default reward-mode text, kept when no rewardList entry matches; if several
                // match, the last one wins.
                tvMode.text = "返合作方"
                for (bean1 in rewardList) {
                    if (bean.rewardMode == bean1.key) {
                        tvMode.text = bean1.value
                    }
                }
                // Tapping the serial number copies it to the clipboard as plain text and shows a
                // success toast.
                tvSn.setOnClickListener {
                    try {
                        val cmb: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData: ClipData = ClipData.newPlainText(null, bean.posSn)
                        cmb.setPrimaryClip(mClipData)
                        ToastUtil.showSuccess("机具序列号已复制到剪贴板")
                    } catch (e: Exception) {
                    }
                }
                // Checkbox and whole-row taps both toggle selection, recount through setStatus and
                // redraw every row.
                cbStatus.setOnClickListener {
                    bean.isSelected = !bean.isSelected
                    setStatus()
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                }
                view.setOnClickListener {
                    bean.isSelected = !bean.isSelected
                    setStatus()
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
        })
        mBinding.swipeLayout.autoRefresh(0)
        // Pulling down is handled by swipeLayout, so only the list's load-more is used.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                // The page counter advances before the request, so rewardPos sends the next page
                // and onRewardPosSucc appends because page is no longer 0.
                mBinding.recyclerView.page++
                rewardPos()
            }
        })
        // The total shown in tmTrans is also overwritten by totalElements of each page response in
        // onRewardPosSucc.
        mPresenter!!.rewardTotal()
        (parentFragment as RewardModeFragment).getReset().setOnClickListener {
            // Reset moves each option list back to its first entry and clears the matching key,
            // only for lists already filled, then reloads without filters.
            if (posList.size > 0) {
                posList.forEach { it.checked = false }
                posList[0].checked = true
                mPosType = ""
                (parentFragment as RewardModeFragment).getGvType().adapter!!.notifyDataSetChanged()
            }
            if (rewardList.size > 0) {
                rewardList.forEach { it.checked = false }
                rewardList[0].checked = true
                mRewardMode = ""
                (parentFragment as RewardModeFragment).getGvReturn().adapter!!.notifyDataSetChanged()
            }
            if (statusList.size > 0) {
                statusList.forEach { it.checked = false }
                statusList[0].checked = true
                mBindStatus = ""
                (parentFragment as RewardModeFragment).getGvStatus().adapter!!.notifyDataSetChanged()
            }
            mBinding.swipeLayout.autoRefresh(0)
        }
        (parentFragment as RewardModeFragment).getOk().setOnClickListener {
            (parentFragment as RewardModeFragment).closeDrawerLayout()
            // Closing the drawer applies the keys already stored by the grid taps; grid taps alone
            // never reload the list.
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
                return@setOnEditorActionListener true
            }
            // Other editor actions fall through to default handling.
            false
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.cb_all -> {
                if (mBinding.recyclerView.adapter == null) {
                    return
                }
                // When mList holds only an EMPTY or ERROR placeholder there is nothing real to
                // select, so the box is unchecked again.
                if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.EMPTY) {
                    mBinding.cbAll.isChecked = false
                    return
                }
                if (mList.size == 1 && mList[0].itemType == ItemModel.ItemType.ERROR) {
                    mBinding.cbAll.isChecked = false
                    return
                }
                // Applies the box's new state to every row and sets the counter directly instead
                // of calling setStatus; e.g. checking it with 15 rows shows 15, unchecking shows
                // 0.
                mList.forEach {
                    it.isSelected = mBinding.cbAll.isChecked
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                mBinding.btnOk.isEnabled = mBinding.cbAll.isChecked
                mBinding.tvSelected.text = "总计：${if (mBinding.cbAll.isChecked) mList.size else 0}台"
            }

            R.id.btn_ok -> {
                // changeCount goes first; its success reaches onChangeCountSucc, which asks for
                // the mode before chooseSubmit sends the change.
                val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                mPresenter!!.changeCount(loadingDialog)
            }
            R.id.ll_filter -> {
                (parentFragment as RewardModeFragment).openDrawerLayout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits for the first layout so the app bar's padding is measured, and removes itself so
        // animPadding runs once.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        val drawable = mBinding.ivFilter.background
        AppContext.tintDrawable(drawable, R.color.fc4c8c)
    }

    fun animPadding() {
        // Animates the app bar's top padding from its current value to 0 over 300 ms with
        // deceleration; e.g. a top padding of 48 px shrinks through falling values until it
        // reaches 0.
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener({
            mBinding.appBarLayout.setPadding(0, (it.animatedValue as Int).toInt(), 0, 0)
        })
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a padding animation still running at destruction and drops its listener, so it
        // no longer touches the binding.
        if (valueAnimator != null) {
            if (valueAnimator!!.isRunning) {
                valueAnimator!!.cancel()
                valueAnimator!!.removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds {"posSns": [selected serials in list order], "rewardMode": mode}; with two of five
     * rows selected, posSns holds those two serials.
     */
    private fun chooseSubmit(rewardMode: String) {
        val body = JsonObject()
        val jsonArray = JsonArray()
        for (bean in mList) {
            if (bean.isSelected) {
                jsonArray.add(bean.posSn)
            }
        }
        body.add("posSns", jsonArray)
        body.addProperty("rewardMode", rewardMode)
        // The loading dialog is handed to the presenter along with the body.
        var loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
        mPresenter!!.chooseSubmit(body, loadingDialog)
    }

    override fun onChangeCountSucc(response: JsonObject) {
        // The tip shows the response's message field; if that field is absent the tip text is set
        // to null.
        var view = LayoutInflater.from(activity).inflate(R.layout.custome_material_rewardmodel, null)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        val cbProxy = view.findViewById<RoundCheckBox>(R.id.cb_proxy)
        val cbMerchant = view.findViewById<RoundCheckBox>(R.id.cb_merchant)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = view.findViewById<TextView>(R.id.tv_ok)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        tvTip.text = response["message"]?.asString
        // The two boxes act as a radio pair: checking one clears the other, though both may end up
        // unchecked.
        cbProxy.setOnClickListener {
            cbMerchant.isChecked = false
        }
        cbMerchant.setOnClickListener {
            cbProxy.isChecked = false
        }
        tvMessage.text = "请确认是否需要将该批次终端的刷够返奖励进行变更"
        val builder = MaterialDialog(context!!)
        val alertDialog = builder.customView(null, view)
        // Tied to the activity's lifecycle and not cancelable, so only the buttons close it.
        val dialog = alertDialog.lifecycleOwner(activity!!)
                .cornerRadius(DisplayUtil.dp(2), null)
                .cancelable(false)
        dialog.show()
        view.setPadding(0, 0, 0, 0)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            // One box must be checked; merchant sends TO_MERCHANT, otherwise the proxy box sends
            // TO_AGENT.
            if (!cbMerchant.isChecked && !cbProxy.isChecked) {
                ToastUtil.showToast("请选择返合作方或返商户")
                return@setOnClickListener
            }
            dialog.dismiss()
            chooseSubmit(if (cbMerchant.isChecked) "TO_MERCHANT" else "TO_AGENT")
        }
    }

    override fun onChooseSubmitSucc(response: JsonObject) {
        // After 500 ms the list reloads from page 0 through the refresh listener; the delayed call
        // is posted through cbAll's message queue.
        mBinding.cbAll.postDelayed({ mBinding.swipeLayout.autoRefresh(0) }, 500)
        // A non-empty msg is shown in a blocking dialog whose confirm button only closes it.
        if (!TextUtils.isEmpty(response["msg"].asString)) {
            var alertDialog = MaterialDialog(context!!)
                    .title(null, "提示")
                    .message(null, response["msg"].asString)
                    .positiveButton(null, SpanUtil.spanColorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), proceed@{ dialog -> })
            val dialog = alertDialog.lifecycleOwner(activity!!)
                    .cornerRadius(DisplayUtil.dp(2), null)
                    .cancelable(false)
            dialog.show()
        }
    }

    override fun onRewardPosSucc(rewardPosBeans: RewardPosBean) {
        mBinding.tmTrans.setmNumText(rewardPosBeans.totalElements.toString())
        if (rewardPosBeans.content != null) {
            // Page 0 replaces the list; later pages first end the load-more state, then append.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(rewardPosBeans.content)
        } else {
            // Null content still clears the list on page 0 and always ends the load-more state.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        // Recount after the list changes; appending unselected rows makes the selected count
        // differ from mList.size, which unchecks select-all.
        setStatus()
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0)
            mBinding.recyclerView.scrollToPosition(0)
        // A short or empty page means there is nothing more to load
        var loadMore = true
        if (rewardPosBeans.content == null || rewardPosBeans.content.isEmpty()) {
            loadMore = false
        }
        // Load-more stays on only for a full page; with pageSize 10, ten items keep it, seven or
        // none turn it off until the next refresh.
        if (loadMore && rewardPosBeans.content.size >= mBinding.recyclerView.pageSize) {
        } else mBinding.recyclerView.setLoadMoreEnable(false)

    }

    override fun onRewardTotalSucc(response: JsonObject) {
        mBinding.tmTrans.setmNumText(response["total"].asLong.toString())
    }

    /**
     * Derives the OK button, counter text and select-all from the number of selected rows.
     */
    fun setStatus() {
        var size = 0
        for (bean in mList) {
            if (bean.isSelected) {
                size++
            }
        }
        mBinding.btnOk.isEnabled = size > 0
        mBinding.tvSelected.text = "总计：" + size + "台"
        // Checked only when every row is selected and there is at least one; e.g. 3 of 3 checks
        // it, 2 of 3 or an empty list does not.
        mBinding.cbAll.isChecked = size == mList.size && size > 0
    }

    override fun onRewardFilterSucc(response: JsonObject) {
        // Clears the error state that onRewardFilterFailed may have set.
        mBinding.recyclerView.setError(false)
        // Entries are appended and the lists are not cleared here; the refresh listener calls
        // rewardFilter only while posList is empty, and the server entries are explicitly
        // unchecked.
        posList.add(CSBean("", "全部"))
        response.getAsJsonArray("posType").forEach {
            val key = it.asJsonObject.get("key").asString
            val value = it.asJsonObject.get("value").asString
            val bean = CSBean(key, value)
            bean.checked = false
            posList.add(bean)
        }
        rewardList.add(CSBean("", "全部"))
        response.getAsJsonArray("rewardMode").forEach {
            val key = it.asJsonObject.get("key").asString
            val value = it.asJsonObject.get("value").asString
            val bean = CSBean(key, value)
            bean.checked = false
            rewardList.add(bean)
        }
        statusList.add(CSBean("", "全部"))
        response.getAsJsonArray("bindStatus").forEach {
            val key = it.asJsonObject.get("key").asString
            val value = it.asJsonObject.get("value").asString
            val bean = CSBean(key, value)
            bean.checked = false
            statusList.add(bean)
        }
        (parentFragment as RewardModeFragment).getGvType().layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).getGvType().adapter = QueryCSAdapter(posList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
            // Single choice: a tap unchecks every option, stores the tapped key in mPosType, marks
            // the tapped one and redraws the grid.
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
                    posList.forEach { it.checked = false }
                    mPosType = bean.key
                    bean.checked = true
                    (parentFragment as RewardModeFragment).getGvType().adapter!!.notifyDataSetChanged()
                }
            }
        })
        (parentFragment as RewardModeFragment).getGvStatus().layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).getGvStatus().adapter = QueryCSAdapter(statusList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
            // Same single-choice behaviour, storing the tapped key in mBindStatus.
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
                    statusList.forEach { it.checked = false }
                    mBindStatus = bean.key
                    bean.checked = true
                    (parentFragment as RewardModeFragment).getGvStatus().adapter!!.notifyDataSetChanged()
                }
            }
        })
        (parentFragment as RewardModeFragment).getGvReturn().layoutManager = GridLayoutManager(context, 3)
        (parentFragment as RewardModeFragment).getGvReturn().adapter = QueryCSAdapter(rewardList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
            // Same single-choice behaviour, storing the tapped key in mRewardMode.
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
                    rewardList.forEach { it.checked = false }
                    mRewardMode = bean.key
                    bean.checked = true
                    (parentFragment as RewardModeFragment).getGvReturn().adapter!!.notifyDataSetChanged()
                }
            }
        })
        // Loads the first page now that the option lists exist.
        rewardPos()
    }

    fun rewardPos() {
        // TreeMap keeps the parameters sorted by key; empty filter keys are skipped, while page,
        // posSn and size are always sent. E.g. only mPosType "A", page 0, pageSize 10 gives
        // page=0, posSn=search text, posType=A, size=10.
        val params = TreeMap<String, String>()
        if (!TextUtils.isEmpty(mBindStatus)) {
            params["bindStatus"] = mBindStatus
        }
        if (!TextUtils.isEmpty(mPosType)) {
            params["posType"] = mPosType
        }
        if (!TextUtils.isEmpty(mRewardMode)) {
            params["rewardMode"] = mRewardMode
        }
        params["page"] = mBinding.recyclerView.page.toString()
        // The search text goes as posSn even when the box is empty.
        params["posSn"] = mBinding.etQuery.text.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        // swipeLayout and recyclerView travel with the request to the presenter.
        mPresenter!!.rewardPos(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onRewardFilterFailed(errMessage: String?) {
        // The list shows its error state; posList stays empty, so the next pull-to-refresh asks
        // for the filters again.
        mBinding.recyclerView.setError(true)
    }
}
