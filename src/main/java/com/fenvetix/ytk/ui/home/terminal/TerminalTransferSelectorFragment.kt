/*
 * Shows a paged, selectable list of terminals that can be transferred, with a total count, a
 * serial-number search box and type and activity filters whose grids belong to the parent
 * TerminalTransferFragment. A swipe refresh drives loading: it fetches the transferable count,
 * then any missing type or activity dictionary, and only then the product page. The presenter
 * reports back through the on…Succ and on…Failed callbacks. Activity lists are cached in mTypeMap
 * per product type and copied into mActivitiesList, the list the activity grid adapter holds.
 * Selection lives on each ContentBean.isSelected and setStatus recomputes the footer from it. The
 * OK button sends the selected serials for a check, and the resulting dialog opens
 * TransferToFragment with request code 10.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.animation.ValueAnimator
import android.app.Activity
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
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.TerminalTransferAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalTransferSelectorBinding
import com.fenvetix.ytk.presenter.impl.TerminaltransferSelectorPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.PosBillUpdateBean
import com.fenvetix.ytk.resp.PosTransferBean
import com.fenvetix.ytk.resp.ProductPosBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.TerminalTransferSelectorModel
import com.fenvetix.ytk.views.TerminalTransferSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.callback.ViewBinder
import ui.adapter.ItemModel
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap
import java.util.regex.Pattern

class TerminalTransferSelectorFragment : BaseFragment<FragmentTerminalTransferSelectorBinding, TerminalTransferSelectorModel>(), TerminalTransferSelectorView {

    /**
     * Caches activity-flag lists. Key "activityFlag" holds the list for all types, filled by
     * onPosDictionaryActivitySucc. Key posType + "activityFlag" holds a per-type list, filled by
     * onDictionarySucc. Values are CSBean lists stored as MutableList<Any> and cast back when
     * read.
     */
    var mTypeMap : HashMap<String,MutableList<Any>> = HashMap()
    //产品类型
    var mPosTypeList : ArrayList<CSBean> = ArrayList()
    /**
     * Backing list of the activity grid adapter. It is cleared and refilled in place, never
     * reassigned, so the adapter created once in setActivitiesAdapter always sees the current
     * entries.
     */
    var mActivitiesList : ArrayList<CSBean> = ArrayList()
    //活动字典的所有数据
    var mActivityFlagAllList : ArrayList<CSBean> = ArrayList()

    /**
     * Key of the chosen activity. An empty value means the leading "all" entry, and productPos
     * then sends no activityFlag parameter.
     */
    var mActivityFlag : String = ""
    /**
     * Key of the chosen product type. Empty means "all", so productPos omits posType and the
     * activity list falls back to the index-1 type key.
     */
    var mPosType : String = ""

    var mPresenter: TerminaltransferSelectorPresenter?=null
    /**
     * Backing list of the terminal adapter. Page 0 replaces its contents and later pages append to
     * it.
     */
    var mList : ArrayList<ProductPosBean.ContentBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_transfer_selector
    }

    override fun getVariableId(): Int {
        return BR.terminalTransferSelectorModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is only cancelled and released while it is still running. A finished
        // animator keeps its reference.
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
            valueAnimator = null
        }
    }

    /**
     * Handles the presenter's answer to the transfer check started by the OK button.
     */
    override fun onPosTransferChoiceSucc(posTraferBean: PosTransferBean) {
        val context = context!!
        val  alert: MaterialDialog
        // Integer.parseInt throws if count is not a number. A count of 0 shows only a confirm
        // button that does nothing. Any other count shows the server message with cancel and
        // confirm, and only confirm continues to the transfer screen.
        if (Integer.parseInt(posTraferBean.count) == 0) {
            alert = MaterialDialog(context)
                    .title(null, "提示")
                    .message(null, "可划拨" + posTraferBean.count + "台")
                    .positiveButton(null, SpanUtil.colorText( "确认", context.resources.getColor(R.color.blue_3A75F3)))
        } else {
            alert = MaterialDialog(context)
                    .title(null, "提示")
                    .message(null, posTraferBean.message)
                    .negativeButton(null, SpanUtil.colorText( "取消", context.resources.getColor(R.color.gray_9)))
                    .positiveButton(null, SpanUtil.colorText( "确认", context.resources.getColor(R.color.blue_3A75F3))) {
                        var poslist : ArrayList<String> = ArrayList()
                        if (poslist.size > 0) {
                            poslist.clear()
                        }
                        // Collects the serials of the selected terminals in list order.
                        for (bean in mList){
                            if(bean.isSelected){
                                poslist.add(bean.posSn)
                            }
                        }
                        val p8 = Pattern.compile("\\b([\\w\\W])\\b")
                        val posSnS = p8.matcher(poslist.toString().substring(1, poslist.toString().length - 1)).replaceAll("'$1'").replace(" ", "")
                        val bundle = Bundle()
                        bundle.putString("selector", "selector")
                        // The serial string is passed on together with a "selector" marker.
                        bundle.putString("posSn", posSnS)
                        // Request code 10 is what onFragmentResult checks to refresh after the
                        // transfer screen returns.
                        TransferToFragment.newInstance(parentFragment as SupportFragment, bundle,10)
                    }

        }

        // With cancelable(false) the dialog closes only through its buttons, and lifecycleOwner
        // ties it to the hosting activity's lifecycle.
        alert.lifecycleOwner(activity).cornerRadius(DisplayUtil.dp(2),null).cancelable(false).show()
    }

    override fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean) {
        // Writes the transferable count into tmTrans. onRefresh refetches it only while this text
        // is still empty.
        mBinding.tmTrans.setmNumText(posBillUpdateBean.canTransfer)
    }

    override fun onPosDictionaryActivityFinish() {

    }

    override fun onPosDictionaryActivityFailed(msg: String?) {
        // A failed dictionary load shows the list's error state and ends the swipe refresh without
        // delay.
        mBinding.recyclerView.isError = true
        mBinding.swipeLayout.finishRefresh(0)
    }

    /**
     * Builds the activity list for all types. It puts an "all" entry with an empty key first,
     * selects it and caches the result under "activityFlag".
     */
    override fun onPosDictionaryActivitySucc(csBeanList: MutableList<CSBean>) {
        //固定的全部替换的默认选项
        mActivitiesList.clear()
        mActivitiesList.add(CSBean("","全部"))
        mActivitiesList.addAll(csBeanList)
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true

        // The copy holds the same CSBean objects as mActivitiesList. Checked flags changed later
        // therefore also change the cached entries, which is why restoring from the cache resets
        // the flags.
        var activities1 : MutableList<Any> = ArrayList()
        for(item in mActivitiesList){
            activities1.add(item)
        }
        // Unlike mActivitiesList, this list is appended rather than cleared. onRefresh only needs
        // its size to be non-zero to treat the activity dictionary as loaded.
        mActivityFlagAllList.add(CSBean("","全部"))
        mActivityFlagAllList.addAll(csBeanList)
        mTypeMap["activityFlag"] = activities1
        setActivitiesAdapter()
    }

    override fun onDictionaryFinish() {

    }

    override fun onDictionaryFailed(msg: String?) {
        mBinding.recyclerView.isError = true
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onDictionarySucc(key: String, csBeanList: MutableList<CSBean>) {
        // The "activity/flag" key returns a per-type activity list. Any other key is treated as
        // the product-type dictionary.
        if(key == "activity/flag"){
            mActivitiesList.clear()
            mActivitiesList.add(CSBean("","全部"))
            mActivitiesList.addAll(csBeanList)
            mActivityFlag = ""
            mActivitiesList[0].checked = true
            var activities1 : MutableList<Any> = ArrayList()
            for(item in mActivitiesList){
                activities1.add(item)
            }
            if(TextUtils.isEmpty(mPosType))
                // With no type chosen, the list is cached under the key at index 1, the first real
                // type after the "all" entry. onRefresh requests the list with that same key.
                mTypeMap[mPosTypeList[1].key+"activityFlag"] = activities1
            else
                mTypeMap[mPosType+"activityFlag"] = activities1
            setActivitiesAdapter()

        }else{
            // Type dictionary path. It rebuilds the type grid with a leading "all" entry and then
            // loads the first product page.
            mPosTypeList.clear()
            mPosTypeList.add(CSBean("","全部"))
            mPosTypeList.addAll(csBeanList)
            mPosTypeList[0].checked = true

            (parentFragment as TerminalTransferFragment).getGvType().layoutManager = GridLayoutManager(context, 3)
            (parentFragment as TerminalTransferFragment).getGvType().adapter = QueryCSAdapter(mPosTypeList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tvFilter: TextView = view.findViewById(R.id.tv_filter)
                    tvFilter.setText(bean.getValue())
                    if (bean.getChecked()){
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    }
                    else{
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Single selection: every flag is cleared, the tapped type is marked
                            // and its key stored. The product list does not reload until the
                            // drawer's OK or reset is pressed.
                            for (item in mPosTypeList) {
                                item.checked = false
                            }
                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferFragment).getGvType().adapter!!.notifyDataSetChanged()

                            // Position 0 is the "all" entry. It uses the cached list for all
                            // types, or fetches it behind a loading dialog when it is not cached
                            // yet.
                            if(position == 0){
                                if(mTypeMap["activityFlag"] == null){
                                    val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                                    mPresenter!!.getPosDictionaryActivity(loadingDialog)
                                }else{
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                                    // Because cached beans are shared with earlier selections, the
                                    // flags are reset so that only the leading "all" entry is
                                    // checked.
                                    mActivitiesList.forEachIndexed { i, item -> item.checked = i == 0 }
                                    (parentFragment as TerminalTransferFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                                }
                            }else{
                                // A per-type cache hit swaps the cached list into the grid without
                                // a request.
                                if(mTypeMap[mPosType+"activityFlag"] != null){
                                    mActivityFlag= ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap[mPosType+"activityFlag"] as ArrayList<CSBean>)
                                    mActivitiesList.forEachIndexed { i, item -> item.checked = i == 0 }
                                    (parentFragment as TerminalTransferFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                                } else if(mTypeMap[mPosType+"activityFlag"] == null){
                                    // On a cache miss the list is requested for this type.
                                    // onDictionarySucc stores it under mPosType + "activityFlag"
                                    // and shows it.
                                    val csName = TreeMap<String, Any>()
                                    csName["posType"] = mPosType
                                    val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                                    mPresenter!!.getDictionary("activity/flag",csName,loadingDialog)
                                }
                            }
                        }
                    })
                }
            })
            //获取产品机具列表
            productPos()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // After the transfer screen returns RESULT_OK, both the list and the transferable count
        // are reloaded, since transferred terminals change both.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK){
            mBinding.swipeLayout.autoRefresh(0)
            mPresenter!!.getPosData()
        }
    }

    override fun onProductPosSucc(productPosBean: ProductPosBean) {
        // Shows the query's total element count in the same widget that onPosDataSucc writes, so
        // whichever response arrives last is shown.
        mBinding.tmTrans.setmNumText(productPosBean.getTotalElements().toString())
        mBinding.recyclerView.isError = false

        if (productPosBean.content != null) {
            // On page 0 the old items are dropped. On a later page the load-more indicator is
            // finished before the new items are appended.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(productPosBean.getContent())
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()

        setStatus()
        // Only a fresh first page jumps back to the top. Appended pages keep the scroll position.
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page means no more data. With pageSize 20 and 7 items returned, load-more is
        // disabled until a refresh enables it again.
        if (productPosBean.content == null || productPosBean.content.isEmpty() || productPosBean.content.size < mBinding.recyclerView.pageSize) {
            //没有更多数据了
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }


    /**
     * Held in a field so that onDestroy can cancel the padding animation.
     */
    var valueAnimator: ValueAnimator? = null

    /**
     * Animates the app bar's top padding from its current value down to 0 over 300 ms, slowing
     * toward the end.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animation -> mBinding.appBarLayout.setPadding(0, animation.animatedValue as Int, 0, 0) }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    /**
     * 页面动画结束后执行该方法
     */
    override fun doAfterAnim() {
        // This fragment handles these clicks in onClick.
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)

        // The presenter exists only from here on. onSupportVisible skips its call while the
        // presenter is still null.
        mPresenter = TerminaltransferSelectorPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        // The swipe layout's own load-more is off. Paging is handled by LoadMoreRecyclerView's
        // listener instead.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            // Loads data in order. First the count if it is missing, then any missing dictionary,
            // then the activity list, and only when all of these exist the first product page.
            override fun onRefresh(it: RefreshLayout) {
                //可划拨数量为空时重新获取
                if(TextUtils.isEmpty(mBinding.tmTrans.getmNumText())){
                    // Only refetched while no count has been shown yet. onSupportVisible and the
                    // transfer result refresh it separately.
                    mPresenter!!.getPosData()
                }

                //如果类别字典或活动字典没获取到去获取
                if(mPosTypeList.size==0 || mActivityFlagAllList.size==0){
                    //获取活动字典
                    if(mActivityFlagAllList.size==0){
                        // While a dictionary is missing, this refresh loads no products. The type
                        // dictionary's success handler calls productPos afterward.
                        mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                    }
                    //获取产品类别字典
                    if(mPosTypeList.size==0){
                        val csName = TreeMap<String, Any>()
                        mPresenter!!.getDictionary("type",csName,mBinding.swipeLayout)
                    }
                }else{
                    //如果活动没选择就加载默认的
                    if(mActivitiesList.size==0){
                        val csName = TreeMap<String, Any>()
                        // Falls back to the key at index 1 when no type is chosen, the same key
                        // used when caching in onDictionarySucc.
                        csName["posType"] = if(mPosType=="")mPosTypeList[1].key else mPosType
                        mPresenter!!.getDictionary("activity/flag",csName,mBinding.swipeLayout)
                    }else{
                        //获取产品机具列表
                        mBinding.recyclerView.page = 0
                        // A previous last page may have disabled load-more, so a refresh starts
                        // again from page 0 with load-more enabled.
                        mBinding.recyclerView.setLoadMoreEnable(true)
                        productPos()
                    }
                }
            }
        })
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // Items are bound from mList, which onProductPosSucc fills.
        mBinding.recyclerView.adapter = TerminalTransferAdapter(mList, R.layout.item_transfer_selector, object : ViewBinder<ProductPosBean.ContentBean> {
            override fun onBindView(bean: ProductPosBean.ContentBean, view: View, position: Int) {
                val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
                val cb_status = view.findViewById<CheckBox>(R.id.cb_status)
                // Rows are recycled, so the checkbox is set from the bean on every bind.
                cb_status.isChecked = bean.isSelected

                tv_sn.setText("序列号: " + bean.posSn)
                //检查是否超出一行，如果超出则显示查看更多
                val tv_watch = view.findViewById<TextView>(R.id.tv_watch)
                // Resets the "view more" link that a recycled row may still be showing before
                // truncation is checked again.
                tv_watch.setVisibility(View.INVISIBLE)
                tv_watch.setOnClickListener(null)
                // Runs once, just before the row is drawn, when the text layout exists. An
                // ellipsized last line means the serial did not fit, and the link is shown.
                tv_sn.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        tv_sn.getViewTreeObserver().removeOnPreDrawListener(this)
                        val layout1 = tv_sn.getLayout()
                        if (layout1.getEllipsisCount(tv_sn.getLineCount() - 1) > 0) {
                            tv_watch.setVisibility(View.VISIBLE)
                            tv_watch.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    val popupWindow = PopupWindow(context)
                                    val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pop_customer_no, null)
                                    val sn_text = inflate.findViewById<TextView>(R.id.tv_sn)
                                    sn_text.setText(bean.posSn)
                                    popupWindow.setContentView(inflate)
                                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                    popupWindow.setBackgroundDrawable(context!!.resources.getDrawable(R.drawable.pop_customer_no))
                                    popupWindow.setOutsideTouchable(true)
                                    popupWindow.setFocusable(true)
                                    // Measures the popup content unconstrained to find its natural
                                    // width. The x offset centers it under the serial and then
                                    // moves it left by DisplayUtil.dp(4). A width of 200 and a
                                    // text width of 120 give -40 minus that amount.
                                    inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                                    val width = inflate.measuredWidth
                                    popupWindow.showAsDropDown(tv_sn, -(width - tv_sn.getWidth()) / 2 - DisplayUtil.dp(4).toInt(), 10)

                                    sn_text.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            try {
                                                // Copies the full serial to the clipboard. Any
                                                // exception ends the action without a toast.
                                                val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                                                ToastUtil.show("机具序列号已复制到剪贴板")
                                            } catch (e: Exception) {
                                            }

                                        }
                                    })
                                }
                            })
                        }
                        // Returning false cancels this draw pass, so the row is drawn again with
                        // the updated link visibility.
                        return false
                    }
                })
                //点击序列号复制
                tv_sn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        try {
                            val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                            ToastUtil.show("机具序列号已复制到剪贴板")
                        } catch (e: Exception) {
                        }

                    }
                })

                cb_status.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Toggles this terminal. setStatus updates the footer and the select-all
                        // box, and the notify redraws the checkboxes.
                        bean.isSelected = !bean.isSelected

                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                })

                // Tapping anywhere on the row toggles the same flag as the checkbox.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        bean.isSelected = !bean.isSelected

                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                })
            }
        })
        // Pull-to-refresh belongs to swipeLayout. The recycler only contributes load-more.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page is increased before productPos reads it into the request.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                productPos()
            }

            override fun onRefresh() {

            }
        })

        (parentFragment as TerminalTransferFragment).getReset().setOnClickListener(object : View.OnClickListener {
            // Resets both filters to their "all" entries and reloads the list.
            override fun onClick(view: View?) {
                //重置类别
                if(mPosTypeList.size > 0){
                    //重置
                    for(item in mPosTypeList){
                        item.checked = false
                    }
                    mPosTypeList[0].checked = true
                    mPosType = ""
                    (parentFragment as TerminalTransferFragment).getGvType().adapter!!.notifyDataSetChanged()
                }

                //重置活动类别
                if(mActivitiesList.size > 0){
                    //重置
                    mActivityFlag = ""
                    // Present only after the all-types activity dictionary has loaded. Otherwise
                    // the current list is kept and only its flags are reset.
                    val allFlags = mTypeMap["activityFlag"] as ArrayList<CSBean>?
                    if (allFlags != null) {
                        mActivitiesList.clear()
                        // Restores the list for all types, when it is cached. This runs only when
                        // an activity list is already shown.
                        mActivitiesList.addAll(allFlags)
                    }
                    for(item in mActivitiesList){
                        item.checked = false
                    }
                    // Index 0 is always the "all" entry added when the list is built.
                    mActivitiesList[0].checked = true
                    (parentFragment as TerminalTransferFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                }

                mBinding.swipeLayout.autoRefresh(0)
            }
        })

        (parentFragment as TerminalTransferFragment).getOk().setOnClickListener(object : View.OnClickListener {
            // Closes the filter drawer and reloads the list with the chosen filters.
            override fun onClick(view: View?) {
                (parentFragment as TerminalTransferFragment).closeDrawerLayout()
                mBinding.swipeLayout.autoRefresh(0)
            }
        })
        // Starts the first load through the same onRefresh path.
        mBinding.swipeLayout.autoRefresh(0)
        addSearchListener()
    }

    /**
     * Refreshes the transferable count each time the fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if(mPresenter != null)
            mPresenter!!.getPosData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits for the first layout so that paddingTop has its final value, then removes the
        // listener so the animation starts only once.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        AppContext.tintDrawable(mBinding.ivFilter.background, R.color.fc4c8c)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view!!.id){
            R.id.cb_all->{
                // No adapter is set before doAfterAnim, so there is nothing to select.
                if (mBinding.recyclerView.adapter == null) {
                    return
                }
                // A single EMPTY or ERROR placeholder row cannot be selected, so the box is
                // unchecked again.
                if (mList.size == 1) {
                    if (mList.get(0).getItemType() == ItemModel.ItemType.EMPTY) {
                        mBinding.cbAll.isChecked = false
                        return
                    } else if (mList.get(0).getItemType() == ItemModel.ItemType.ERROR) {
                        mBinding.cbAll.isChecked = false
                        return
                    }
                }
                // Applies the box state to every item. The footer then shows either mList.size or
                // 0 without calling setStatus.
                for (bean in mList) {
                    bean.isSelected = mBinding.cbAll.isChecked
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                mBinding.btnOk.isEnabled =mBinding.cbAll.isChecked
                mBinding.tvSelected.text = "总计：" + (if (mBinding.cbAll.isChecked) mList.size else 0) + "台"
            }
            R.id.ll_filter->{
                // On the first drawer open without a type dictionary, the dictionary is fetched
                // behind a loading dialog while the drawer opens.
                if (mPosTypeList.size == 0) {
                    val csName = TreeMap<String, Any>()
                    val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                    mPresenter!!.getDictionary("type",csName,loadingDialog)
                }
                (parentFragment as TerminalTransferFragment).openDrawerLayout()
            }
            R.id.btn_ok->{
                // Serials are joined by stripping the list's brackets and spaces. ["S1", "S2"]
                // prints as "[S1, S2]" and becomes "S1,S2", and an empty list becomes "".
                val temp: MutableList<String> = ArrayList()
                for(bean in mList){
                    if(bean.isSelected){
                        temp.add(bean.posSn)
                    }
                }
                //发送划拨前处理结果数据
                val posSns = temp.toString().substring(1, temp.toString().length - 1).replace(" ", "")
                val params = TreeMap<String, String>()
                params["posSns"]=posSns
                val loadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
                mPresenter!!.getPosTransferChoice(params,loadingDialog)
            }
        }
    }

    /**
     * Builds the product query from the recycler's page and size, plus the search text and filters
     * when they are not empty. Page 2, size 20, type "X" and no search or activity give {page=2,
     * posType=X, size=20}, since a TreeMap sorts its keys.
     */
    fun productPos() {
        val params = TreeMap<String, String>()
        params["page"]=mBinding.recyclerView.page.toString()
        params["size"]=mBinding.recyclerView.pageSize.toString()
        if (mBinding.etQuery.text.toString().isNotEmpty())
            params["posSn"] = mBinding.etQuery.text.toString()
        if (!TextUtils.isEmpty(mActivityFlag)) {
            params["activityFlag"] = mActivityFlag
        }
        if (!TextUtils.isEmpty(mPosType)) {
            params["posType"] = mPosType
        }
        // Receives the swipe layout and recycler together with the query.
        mPresenter!!.productPos(params,mBinding.swipeLayout,mBinding.recyclerView)
    }

    private fun addSearchListener() {
        // Both the IME search action and a hardware Enter key hide the keyboard and start a
        // refresh. Returning true consumes the event.
        mBinding.etQuery.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
                true
            } else {
                false
            }
        }
    }

    private fun setActivitiesAdapter() {
        // Creates the activity grid adapter only once, over mActivitiesList. Later calls only
        // redraw, because the list is refilled in place.
        if ((parentFragment as TerminalTransferFragment).getGvActivities().adapter == null) {
            (parentFragment as TerminalTransferFragment).getGvActivities().layoutManager = LinearLayoutManager(context)
            (parentFragment as TerminalTransferFragment).getGvActivities().adapter = QueryCSAdapter(mActivitiesList, R.layout.item_filter_check_r4, object : ViewBinder<CSBean> {
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tvFilter: TextView = view.findViewById(R.id.tv_filter)
                    // The "all" entry, which has an empty key, wraps its content with a minimum
                    // width of a third of the grid minus DisplayUtil.dp(16). Other entries get a
                    // fixed two thirds. A grid 900 wide with dp(16) = 48 gives 252 and 552.
                    if(TextUtils.isEmpty(bean.key)){
                        tvFilter.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        tvFilter.minWidth = ((parentFragment as TerminalTransferFragment).getGvActivities().width/3 - DisplayUtil.dp(16)).toInt()
                    }
                    else{
                        tvFilter.layoutParams.width = (((parentFragment as TerminalTransferFragment).getGvActivities().width)*2/3 - DisplayUtil.dp(16)).toInt()
                    }
                    tvFilter.requestLayout()
                    tvFilter.setText(bean.getValue())
                    if (bean.getChecked()){
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    }
                    else{
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Single selection over the activities. The chosen key is used on the
                            // next productPos call.
                            for (item in mActivitiesList) {
                                item.checked = false
                            }
                            mActivityFlag = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferFragment).getGvActivities().adapter!!.notifyDataSetChanged()
                        }
                    })
                }
            })
        } else {
            (parentFragment as TerminalTransferFragment).getGvActivities().adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 设置底部选项状态
     */
    internal fun setStatus() {
        // Counts the selected terminals to enable OK and fill the footer. The select-all box is
        // checked only when every item is selected and the list is not empty: 3 of 3 checks it, 0
        // of 0 does not.
        var activated = 0
        for (bean in mList) {
            if (bean.isSelected) {
                activated++
            }
        }
        mBinding.btnOk.isEnabled = activated > 0
        mBinding.tvSelected.text = "总计：" + activated + "台"
        mBinding.cbAll.isChecked = activated == mList.size && activated > 0
    }

}
