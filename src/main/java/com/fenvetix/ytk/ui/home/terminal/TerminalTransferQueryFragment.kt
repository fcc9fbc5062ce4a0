/*
 * Shows a paged list of terminal transfer records, filtered by the serial-number text in the
 * search box and by a batch status chosen in a sliding picker. Pull-to-refresh is the single entry
 * point: while mStatusList is empty it first loads the status dictionary through the presenter,
 * and onDictionarySucc builds the picker and then requests the list. Later refreshes reset the
 * page to 0 and call getTransferLog directly. onTransferLogSucc replaces or appends to mList and
 * turns off load-more when a page comes back short. mStatus, mStatusList and mList are shared
 * between the row binder, the picker and the request builder.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryDictionaryAdapter
import com.fenvetix.ytk.adapter.TransferQueryAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalTransferQueryBinding
import com.fenvetix.ytk.presenter.impl.TerminalTransferQueryPresenter
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.TransferLogBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalTransferQueryModel
import com.fenvetix.ytk.views.TerminalTransferQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.callback.ViewBinder
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil

import java.util.ArrayList
import java.util.TreeMap

/**
 * Acts as the TerminalTransferQueryView for its presenter, so the presenter reports dictionary and
 * transfer-log results back through the on...Succ and on...Failed callbacks below.
 */
class TerminalTransferQueryFragment : BaseFragment<FragmentTerminalTransferQueryBinding, TerminalTransferQueryModel>(),
    TerminalTransferQueryView {

    /**
     * Created in doAfterAnim; the refresh and paging paths dereference it with !!, so they must
     * run after that setup.
     */
    var mPresenter: TerminalTransferQueryPresenter? = null
    /**
     * Batch status id sent as the batchStatus filter; the picker's leading "全部" entry sets it to
     * an empty string.
     */
    var mStatus = ""

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transfer_query

    override fun getVariableId(): Int = BR.terminalTransferQueryModel

    var mAnimatorUtil: AnimatorUtil? = null

    /**
     * Stays empty until the dictionary loads, and that emptiness decides which path the refresh
     * listener takes. After a dictionary failure it is still empty, so the next refresh asks for
     * the dictionary again.
     */
    var mStatusList: ArrayList<DictionaryBean> = arrayListOf()

    /**
     * Same list instance the TransferQueryAdapter holds, so it is only changed in place and
     * followed by notifyDataSetChanged.
     */
    var mList: ArrayList<TransferLogBean.ContentBean> = arrayListOf()


    /**
     * Both the IME search action and a hardware Enter key go through autoRefresh rather than
     * getTransferLog, so the refresh listener resets the page to 0 first.
     */
    private fun addSearchListener() {
        mBinding?.etQuery?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    hideKeyboard()//隐藏键盘
                    mBinding?.swipeLayout?.autoRefresh(0)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Checks inclusively whether a raw screen point falls inside the view's on-screen rectangle
     * built from getLocationOnScreen and the measured size. Example: a view at (100,200) measuring
     * 50x40 covers x 100..150 and y 200..240, so the point (120,230) returns true and (160,230)
     * returns false. A null view gives false.
     */
    fun isTouchPointInView(view: View?, ex: Float, ey: Float): Boolean {
        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.measuredWidth
            val bottom = top + view.measuredHeight
            return ey in top.toFloat()..bottom.toFloat() && ex >= left && ex <= right
        }
        return false
    }



    override fun doAfterAnim() {
        mPresenter = TerminalTransferQueryPresenter(this)
        SwipeUtil.Companion.initHeader(mBinding.header)
        mBinding?.swipeLayout?.setEnableLoadMore(false)
        // Load-more on the swipe layout is disabled, so paging comes only from the recycler view's
        // own load-more listener.
        mBinding?.swipeLayout?.setOnRefreshListener {
            if (mStatusList.size == 0) {
                val map = TreeMap<String, Any>()
                map["dictTypeId"] = "batchStatusType"
                mPresenter!!.getDictionary(map, mBinding.swipeLayout)
            } else {
                // A new query starts from page 0 with load-more re-enabled, because a previous
                // short page may have turned it off.
                mBinding?.recyclerView?.page = 0
                mBinding?.recyclerView?.setLoadMoreEnable(true)
                getTransferLog()
            }
        }

        mBinding?.recyclerView?.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding?.recyclerView?.adapter =
            TransferQueryAdapter(mList, R.layout.item_common_query, object : ViewBinder<TransferLogBean.ContentBean> {
                override fun onBindView(bean: TransferLogBean.ContentBean, itemView: View, position: Int) {
                    val tv1 = itemView.findViewById<TextView>(R.id.tv_1)
                    val tv2 = itemView.findViewById<TextView>(R.id.tv_2)
                    val tv3 = itemView.findViewById<TextView>(R.id.tv_3)
                    val tv4 = itemView.findViewById<TextView>(R.id.tv_4)
                    tv1.text = bean.posSn
                    tv2.text = bean.agentName
                    tv3.text = bean.transfTime
                    // A tap on the serial number copies it to the clipboard.
                    tv1.setOnClickListener {
                        val cm = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                        ToastUtil.show("序列号已复制到剪贴板")
                    }
                    // Rows are recycled, so the click listener, text and color are cleared first;
                    // otherwise a row could keep a FAIL label or dialog from an earlier item.
                    tv4.setOnClickListener(null)
                    tv4.text = ""
                    tv4.setTextColor(Color.parseColor("#333333"))
                    // Uses the first dictionary entry whose id equals the row's batchStatus. The
                    // "全部" entry has an empty id and is skipped, so it never labels a row.
                    // Statuses with no matching entry leave the cell blank.
                    for (status in mStatusList) {
                        if (TextUtils.isEmpty(status.dictId)) {
                            continue
                        }
                        if (bean.batchStatus == status.dictId) {
                            if ("RUNNING" == (bean.batchStatus)) {
                                tv4.text = status.dictName
                                tv4.setTextColor(Color.parseColor("#333333"))
                            } else if ("SUCCESS" == (bean.batchStatus)) {
                                tv4.text = status.dictName
                                tv4.setTextColor(Color.parseColor("#6DD400"))
                            } else if ("FAIL" == (bean.batchStatus)) {
                                // FAIL rows show the status name with ">" appended and underlined
                                // in red. They open a dialog only when batchMsg is non-empty; the
                                // dialog cannot be dismissed except through its confirm button.
                                val sp = SpannableString(status.dictName + ">")
                                sp.setSpan(
                                    UnderlineSpan(), 0, sp.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )


                                tv4.text = sp
                                tv4.setTextColor(Color.parseColor("#FF0000"))

                                if (!TextUtils.isEmpty(bean.batchMsg)) {
                                    tv4.setOnClickListener {
                                        val builder = MaterialDialog(context!!)
                                            .title(null, "提示")
                                            .message(null, bean.batchMsg)
                                            .positiveButton(
                                                null, SpanUtil.colorText(
                                                    "确认", context!!.resources.getColor
                                                        (R.color.blue_3A75F3)
                                                ), null
                                            )
                                        builder.lifecycleOwner(activity!!)
                                            .cornerRadius(DisplayUtil.dp2px(2), null)
                                            .cancelable(false).show()
                                    }
                                }
                            }
                            // A match ends the scan even when the status is none of RUNNING,
                            // SUCCESS or FAIL, which leaves the cleared blank text in place.
                            break
                        }
                    }
                }
            })

        // Fires the refresh listener at once, so the first display loads the dictionary and then
        // the list.
        mBinding?.swipeLayout?.autoRefresh(0)

        mBinding?.recyclerView?.setRefreshEnable(false)
        mBinding?.recyclerView?.setLoadMoreEnable(true)
        mBinding?.recyclerView?.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page is advanced before the request, and onTransferLogSucc reads the
                // advanced value to decide between appending and replacing.
                mBinding?.recyclerView?.page = mBinding?.recyclerView?.page!! + 1
                getTransferLog()
            }

            override fun onRefresh() {

            }
        })

        // A touch on the background while the picker is shown slides rvType up by its own height
        // and hides rlSelector once the animation reports that it has finished. Returning false
        // leaves the touch unconsumed.
        mBinding?.vBg?.setOnTouchListener { view, event ->
            if (mBinding?.rlSelector?.visibility == View.VISIBLE) {
                if (isTouchPointInView(view, event.rawX, event.rawY)) {
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding!!.rvType,
                        mBinding!!.ivStatus,
                        mBinding!!.rvType!!.translationY,
                        -mBinding!!.rvType.height.toFloat(),
                        false,
                        object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isAnimRunning: Boolean) {
                                if (!isAnimRunning) {
                                    mBinding?.rvType?.visibility = View.VISIBLE
                                    mBinding?.rlSelector?.visibility = View.GONE
                                }
                            }
                        })
                }
            }
            return@setOnTouchListener false
        }

        mBinding?.llStatus?.setOnClickListener(this)
        addSearchListener()
    }


    /**
     * The request map is a TreeMap, so its keys are in sorted order. The page and size come from
     * the recycler view, and posSn is the raw search text, which is an empty string when nothing
     * has been typed.
     */
    fun getTransferLog() {
        val map: MutableMap<String, String> = TreeMap()
        map["page"] = mBinding?.recyclerView?.page.toString()
        map["size"] = mBinding?.recyclerView?.pageSize.toString()
        map["posSn"] = mBinding?.etQuery?.text.toString()
        map["batchStatus"] = mStatus
        mPresenter!!.getTransferLog(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /**
     * The status bar toggles the picker. When it is visible, rvType slides from its current offset
     * to minus its height and rlSelector is hidden after the animation ends. Otherwise rlSelector
     * is shown first, so the slide from minus the height to 0 is visible.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_status -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                if (mBinding?.rlSelector?.visibility == View.VISIBLE) {
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding!!.rvType,
                        mBinding!!.ivStatus,
                        mBinding!!.rvType!!.translationY,
                        -mBinding!!.rvType.height.toFloat(),
                        false,
                        object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isAnimRunning: Boolean) {
                                if (!isAnimRunning) {
                                    mBinding?.rvType?.visibility = View.VISIBLE
                                    mBinding?.rlSelector?.visibility = View.GONE
                                }
                            }
                        })
                } else {
                    mBinding?.rlSelector?.visibility = View.VISIBLE
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding!!.rvType,
                        mBinding!!.ivStatus,
                        -mBinding!!.rvType.height.toFloat(),
                        0f,
                        true,
                        null
                    )
                }
            }
        }
    }

    /**
     * Sets the list's error state; mStatusList stays empty, so the next refresh retries the
     * dictionary.
     */
    override fun onDictionaryFailed(errMsg: String?) {
        mBinding?.recyclerView?.setError(true)
    }

    override fun onDictionarySucc(dictionaryBeans: List<DictionaryBean>) {
        // The synthetic "全部" entry with an empty id goes first, so choosing it sends an empty
        // batchStatus.
        mStatusList.add(DictionaryBean("", "全部"))
        mStatusList.addAll(dictionaryBeans)
        mBinding?.recyclerView?.setError(false)
        mBinding?.rvType?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvType?.adapter = QueryDictionaryAdapter(mStatusList,
            R.layout.item_layout_status,
            object : ViewBinder<DictionaryBean> {
                override fun onBindView(bean: DictionaryBean, itemView: View, position: Int) {
                    val tvFilter = itemView.findViewById<TextView>(R.id.tv_title)
                    val ivSelected = itemView.findViewById<ImageView>(R.id.iv_selected)
                    tvFilter.text = bean.dictName
                    // Binding a checked entry also writes its id into mStatus, which keeps the
                    // filter in step with whichever entry is drawn as selected.
                    if (bean.checked!!) {
                        mStatus = bean.dictId
                        ivSelected.setImageResource(R.mipmap.icon_success)
                    } else {
                        ivSelected.setImageDrawable(null)
                    }
                    // Choosing an entry unchecks all the others and checks this one, so exactly
                    // one is selected. The click then updates the label, closes the panel and
                    // refreshes, which restarts paging from page 0 with the new status.
                    itemView.setOnClickListener {
                        for (status in mStatusList) {
                            status.checked = false
                        }
                        mStatus = bean.dictId
                        mBinding?.tvStatus?.text = bean.dictName
                        bean.checked = true
                        mBinding?.rvType?.adapter!!.notifyDataSetChanged()

                        mAnimatorUtil!!.translateTypeAnim(
                            mBinding!!.rvType,
                            mBinding!!.ivStatus,
                            mBinding!!.rvType!!.translationY,
                            -mBinding!!.rvType.height.toFloat(),
                            false,
                            object : AnimatorUtil.TranslateEndCallback {
                                override fun onTranslateEndCallback(isAnimRunning: Boolean) {
                                    if (!isAnimRunning) {
                                        mBinding?.rvType?.visibility = View.VISIBLE
                                        mBinding?.rlSelector?.visibility = View.GONE
                                    }
                                }
                            })
                        mBinding?.swipeLayout?.autoRefresh(0)
                    }
                }
            })
        // The first list request is made here, once the statuses needed to label rows are
        // available.
        getTransferLog()
    }

    /**
     * On page 0 the list is replaced; on later pages the result is appended and the load-more
     * spinner is stopped. A null content on page 0 empties the list.
     */
    override fun onTransferLogSucc(transferLogBean: TransferLogBean) {
        if (transferLogBean.content != null) {
            if (mBinding?.recyclerView?.page == 0) {
                mList.clear()
            } else {
                mBinding?.recyclerView?.loadMoreComplete()
            }
            mList.addAll(transferLogBean.content!!)
        } else {
            if (mBinding?.recyclerView?.page == 0) {
                mList.clear()
            }
            mBinding?.recyclerView?.loadMoreComplete()
        }

        mBinding?.recyclerView?.adapter!!.notifyDataSetChanged()

        // Only a fresh query scrolls back to the top; appended pages keep the current scroll
        // position.
        if (mBinding?.recyclerView?.page == 0) {
            mBinding?.recyclerView?.scrollToPosition(0)
        }

        // A null, empty or short page ends paging. Example: with pageSize 10, a page of 7 rows
        // disables load-more, while a page of 10 keeps it enabled.
        if (transferLogBean.content == null || transferLogBean.content!!.isEmpty() || transferLogBean.content!!.size < mBinding?.recyclerView?.pageSize!!) {
            mBinding?.recyclerView?.setLoadMoreEnable(false)
        }
    }

    /**
     * The layout listener removes itself on its first call, so the padding of llLayout is set to
     * zero once, after the first full layout pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //只有在整个布局绘制完毕才会调用OnGlobalLayoutListener
        mBinding?.llLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding?.llLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                mBinding?.llLayout?.setPadding(0, 0, 0, 0)
            }
        })
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
