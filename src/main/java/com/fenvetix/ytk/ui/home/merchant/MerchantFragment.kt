/*
 * Shows a pageable, searchable merchant list with a side drawer of single-choice filters, and
 * sends the search text and filter values to MerchantPresenter, whose MerchantView callbacks fill
 * the list and the filter grids. The account type from UserSession decides, in both getCustomer
 * and initAdapter, which request keys, presenter call, bean list and adapter are used. Filter
 * dictionaries are requested only while their lists are empty, and the first page is requested
 * only once both the confirm-status and customer-status lists have arrived. Paging lives in the
 * LoadMoreRecyclerView page counter, which load-more advances and a failed request rolls back. The
 * nested listeners and binders read and write the fragment's fields directly.
 */
package com.fenvetix.ytk.ui.home.merchant

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.MerchantAdapter
import com.fenvetix.ytk.adapter.MerchantRealAdapter
import com.fenvetix.ytk.adapter.QueryCSAdapter
import com.fenvetix.ytk.adapter.QueryDictionaryAdapter
import com.fenvetix.ytk.databinding.FragmentMerchantBinding
import com.fenvetix.ytk.dialog.ChildMerchantDialog
import com.fenvetix.ytk.presenter.impl.MerchantPresenter
import com.fenvetix.ytk.resp.CSBean
import com.fenvetix.ytk.resp.CustomerBean
import com.fenvetix.ytk.resp.CustomerRealBean
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.SubmerBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.MerchantModel
import com.fenvetix.ytk.views.MerchantView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.dialog.LoadingDialog
import app.callback.ViewBinder
import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 商户查询
 */
class MerchantFragment: BaseFragment<FragmentMerchantBinding, MerchantModel>(), MerchantView {

    var mMerchantAdapter: MerchantAdapter? = null
    var mMerchantPresenter: MerchantPresenter? = null
    var mMerchantRealAdapter: MerchantRealAdapter? = null
    /**
     * Backing list of the non-REAL adapter; the adapter holds this same instance, so
     * onCustomerSucc clears or appends to it in place and then notifies instead of replacing it.
     */
    var mMerchantListBean: ArrayList<CustomerBean.ContentBean> = arrayListOf()
    /**
     * Backing list of the REAL adapter, refilled in place by onCustomerListSucc in the same way.
     */
    var mMerchantRealListBean: ArrayList<CustomerRealBean.RecordsBean> = arrayListOf()
    /**
     * Device-type filter entries ("bzPos" dictionary) with a "全部" entry prepended at index 0; the
     * checked entry's value lands in mType.
     */
    var mDictionaryBeans: ArrayList<DictionaryBean> = arrayListOf()
    /**
     * Confirm-status filter entries; while this list is empty a refresh fetches dictionaries
     * instead of the merchant list.
     */
    var mConfirmStatusBeans: ArrayList<DictionaryBean> = arrayListOf()
    /**
     * Entries of the "yesOrNo" dictionary; the checked value lands in mStatusType.
     */
    var mDictionaryStatusBeans: ArrayList<DictionaryBean> = arrayListOf()
    /**
     * Customer-status filter entries from getCustomerStatus; while empty, a refresh fetches
     * dictionaries instead of the list.
     */
    var mCSBeans: ArrayList<CSBean> = arrayListOf()
    /**
     * Selected device type, sent as "posType" for REAL accounts and as "bzPos" otherwise; empty
     * when nothing is checked or after reset.
     */
    var mType: String = ""
    /**
     * Sent as "yesNo" in both request shapes.
     */
    var mStatusType: String = ""
    /**
     * Selected customer status, sent as "status" in both request shapes.
     */
    var mReturnType: String = ""
    /**
     * Sent as "confirmStatus" in both request shapes.
     */
    var mConfirmStatus: String = ""
    /**
     * Photo filter entries, built once in onViewCreated rather than fetched.
     */
    var mPicBeans: ArrayList<DictionaryBean> = arrayListOf()
    /**
     * Value of the checked photo filter entry, sent as "isSupImg".
     */
    var isUploadPhoto: String = ""


    companion object {
        /**
         * Pushes a new instance onto the given fragment's stack through Fragmentation's start,
         * passing the bundle as its arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?){
            fragment.start(MerchantFragment().apply { arguments = bundle })
        }
    }

    override fun getLayoutId() = R.layout.fragment_merchant

    /**
     * Binding variable id under which the base class attaches MerchantModel to the layout.
     */
    override fun getVariableId() = BR.merchantModel

    /**
     * Runs the setup: the presenter must exist before autoRefresh fires the refresh listener,
     * because every refresh path dereferences mMerchantPresenter with !!.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        // Paging is done by the RecyclerView's own load-more, so the swipe layout only handles
        // pull-to-refresh.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mMerchantPresenter = MerchantPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener {
            // Until the confirm-status and customer-status lists have loaded, a refresh fetches
            // the filter dictionaries instead of the list. The first page is then requested from
            // onDictionarySucc or onCustomerStatusSucc.
            if (mConfirmStatusBeans.isEmpty() || mCSBeans.isEmpty()){
                getDictionary(false)
            } else {
                // Both required lists are present but the device-type list may still be missing
                // (for example after its request failed), so it is requested again alongside the
                // page.
                if (mDictionaryBeans.isEmpty()){
                    getDictionary(false)
                }
                // A refresh always restarts from page 0 and re-enables load-more, which an earlier
                // short page may have switched off.
                mBinding.recyclerView.setPage(0)
                mBinding.recyclerView.setLoadMoreEnable(true)
                getCustomer()
            }
        }
        // Starts the first refresh at once, which on first entry goes through getDictionary
        // because every filter list is still empty.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()
        // Pull-to-refresh belongs to swipeLayout; the RecyclerView only keeps its load-more
        // footer.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        // Rounds only the first two corners (8dp each); the two trailing arguments are 0.
        mBinding.recyclerView.addItemDecoration(RecyclerViewCornerRadius(mBinding.recyclerView).apply {
            setCornerRadius(
                DisplayUtil.dpToPx(8).toInt(),
                DisplayUtil.dpToPx(8).toInt(), 0, 0
            )
        })
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener{
            override fun onLoadMore() {
                // Advances the page before requesting; onCustomerFailed and onCustomerListFailed
                // step it back if the request fails, e.g. page 3 fails and returns to 2 so the
                // next load-more asks for 3 again.
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                getCustomer()
            }

            override fun onRefresh() {
            }

        })
        mBinding.llFilter.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvReset.setOnClickListener(this)
        addSearchListener()
    }

    /**
     * Search has no separate request: the IME search action or Enter closes the keyboard and
     * triggers a refresh, which reads etQuery in getCustomer.
     */
    private fun addSearchListener(){
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // event is null for plain IME actions, so the safe call keeps the Enter check from
                // failing when only actionId is set.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard()
                    mBinding.swipeLayout.autoRefresh(0)
                    true
                } else
                    false
            }

        })
    }

    /**
     * Builds the query from the current page, search text and filter fields; TreeMap keeps the
     * keys in sorted order. The two account types use different key names for the same inputs and
     * call different presenter methods.
     */
    private fun getCustomer(){
        val map = TreeMap<String, Any>()
        if ("REAL" == UserSession.getUserInfo().accountType) {
            // REAL accounts page with pageSize/pageNum and search on customerNameOrExtCustomerNo.
            map["pageSize"] = mBinding.recyclerView.getPageSize()
            map["pageNum"] = mBinding.recyclerView.getPage()
            map["customerNameOrExtCustomerNo"] = mBinding.etQuery.text.toString()
            map["status"] = mReturnType
            map["posType"] = mType
            map["yesNo"] = mStatusType
            map["confirmStatus"] = mConfirmStatus
            map["isSupImg"] = isUploadPhoto
            mMerchantPresenter!!.customerList(map, mBinding.swipeLayout, mBinding.recyclerView)
        } else {
            // Other accounts page with page/size, always send platform "LKL" and search on
            // customerNameAndPhone.
            map["page"] = mBinding.recyclerView.getPage()
            map["size"] = mBinding.recyclerView.getPageSize()
            map["platform"] = "LKL"
            map["customerNameAndPhone"] = mBinding.etQuery.text.toString()
            map["status"] = mReturnType
            map["confirmStatus"] = mConfirmStatus
            map["bzPos"] = mType
            map["yesNo"] = mStatusType
            map["isSupImg"] = isUploadPhoto
            mMerchantPresenter!!.getCustomer(map, mBinding.swipeLayout, mBinding.recyclerView)
        }
    }

    /**
     * Issues one request for each filter list that is still empty, so repeated calls (each drawer
     * opening, each early refresh) only fetch what is missing. Each request gets the same loading
     * dialog reference, or null when no dialog is shown.
     */
    private fun getDictionary(showDialog: Boolean) {
        var mloadingDialog: LoadingDialog? = null
        // The dialog appears only when asked for and the device-type, customer-status or "yesOrNo"
        // list is empty; an empty confirm-status list alone does not show it.
        if (showDialog && (mDictionaryBeans.size == 0 || mCSBeans.size == 0 || mDictionaryStatusBeans.size == 0)){
            mloadingDialog = DialogUtils.showLoadingDialog(fragmentManager)
        }
        if (mDictionaryBeans.size == 0){
            val map = TreeMap<String, Any>()
            // The dictTypeId sent here comes back in onDictionarySucc and picks which list and
            // grid are filled.
            map["dictTypeId"] = "bzPos"
            mMerchantPresenter!!.getDictionary(map, mloadingDialog)
        }
        if ( mConfirmStatusBeans.size == 0){
            val map = TreeMap<String, Any>()
            map["dictTypeId"] = "confirmStatus"
            mMerchantPresenter!!.getDictionary(map, mloadingDialog)
        }
        if (mDictionaryStatusBeans.size == 0){
            val map = TreeMap<String, Any>()
            map["dictTypeId"] = "yesOrNo"
            mMerchantPresenter!!.getDictionary(map, mloadingDialog)
        }
        if (mCSBeans.size == 0){
            mMerchantPresenter!!.getCustomerStatus(mloadingDialog)
        }
    }

    /**
     * Chooses the adapter once, from the same account-type test getCustomer uses, so the adapter
     * and the callback that fills its list stay matched.
     */
    private fun initAdapter(){
        if ("REAL" == UserSession.getUserInfo().accountType){
            // The photo filter grid and its label are hidden for REAL accounts; isUploadPhoto
            // stays at its reset value there unless changed elsewhere.
            mBinding.gvPics.setVisibility(View.GONE)
            mBinding.tvPics.setVisibility(View.GONE)
            initMerchantRealAdapter()
            mMerchantRealAdapter!!.setNeedBackground(false)
            mBinding.recyclerView.setAdapter(mMerchantRealAdapter)
        } else {
            initMerchantAdapter()
            mMerchantAdapter!!.setNeedBackground(false)
            mBinding.recyclerView.setAdapter(mMerchantAdapter)
        }

    }

    /**
     * Each row is bound twice: first by the row binder, then by MerchantItemBinder on the row's
     * ll_header. View.findViewById also matches the view itself, so the header binder's own
     * ll_header lookup returns that same view, and its other lookups search only that subtree.
     */
    private fun initMerchantAdapter(){
        val rowBinder = MerchantAdapterBinder<CustomerBean.ContentBean>(this)
        val headerBinder = MerchantItemBinder(this)
        mMerchantAdapter = MerchantAdapter(
            mMerchantListBean,
            R.layout.item_merchant,
            // The row helpers bind the row; the fragment's own binder binds its header card (ll_header).
            ViewBinder { data, view, position -> rowBinder.onBindView(data, view, position); headerBinder.bind(view.findViewById(R.id.ll_header), data, position) }
        )
    }

    /**
     * Same two-step binding as initMerchantAdapter, for REAL beans and MerchantRealItemBinder.
     */
    private fun initMerchantRealAdapter(){
        val rowBinder = MerchantRealBinder<CustomerRealBean.RecordsBean>(this)
        val headerBinder = MerchantRealItemBinder(this)
        mMerchantRealAdapter = MerchantRealAdapter(
            mMerchantRealListBean,
            R.layout.item_merchant,
            ViewBinder { data, view, position -> rowBinder.onBindView(data, view, position); headerBinder.bind(view.findViewById(R.id.ll_header), data, position) }
        )
    }

    /**
     * Picks the label from the status (4 gives the shorter one), then sets the layout width to
     * what AppContext.getViewWidth reports for the view and requests a new layout so the width
     * takes effect.
     */
    fun setTextViewW(tv: TextView, status: Int){
        if (status == 4){
            tv.text = "复议提交"
        } else {
            tv.text = "复议提交提交"
        }
        tv.layoutParams.width = AppContext.getViewWidth(tv)
        tv.requestLayout()
    }

    /**
     * Back first closes the filter drawer if it is open and consumes the event; only with the
     * drawer closed does it reach the default handling.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Handles a page of REAL results. Page 0 replaces the list and scrolls to the top; later pages
     * append and end the load-more state. A null record list on page 0 still empties the list.
     */
    override fun onCustomerListSucc(customerBean: CustomerRealBean) {
        mBinding.recyclerView.setError(false)
        mBinding.swipeLayout.finishRefresh(0)
        // The total is taken from the response even when the records are null.
        mViewModel!!.totalElements = customerBean.getTotal()
        if (customerBean.getRecords() != null){
            if (mBinding.recyclerView.getPage() == 0){
                mMerchantRealListBean.clear()
            } else{
                mBinding.recyclerView.loadMoreComplete()
            }
            mMerchantRealListBean.addAll(customerBean.getRecords())
        } else {
            if (mBinding.recyclerView.getPage() == 0){
                mMerchantRealListBean.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0){
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than the page size ends paging: with a page size of 20, a reply of 13
        // records disables load-more until the next refresh re-enables it.
        if (customerBean.getRecords() == null || customerBean.getRecords().isEmpty() || customerBean.getRecords().size < mBinding.recyclerView.getPageSize()){
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * On page 0 only the refresh spinner is stopped; on later pages the counter is stepped back so
     * the failed page is asked for again.
     */
    override fun onCustomerListFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)
        if (mBinding.recyclerView.getPage() > 0){
            mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() - 1)
            mBinding.recyclerView.loadMoreComplete()
        }
    }

    /**
     * Same page handling as onCustomerListSucc, for non-REAL results, using getContent and
     * getTotalElements.
     */
    override fun onCustomerSucc(customerBean: CustomerBean) {
        mBinding.recyclerView.setError(false)
        mBinding.swipeLayout.finishRefresh(0)
        mViewModel!!.totalElements = customerBean.getTotalElements()
        if (customerBean.getContent() != null){
            if (mBinding.recyclerView.getPage() == 0){
                mMerchantListBean.clear()
            } else{
                mBinding.recyclerView.loadMoreComplete()
            }
            mMerchantListBean.addAll(customerBean.getContent())
        } else {
            if (mBinding.recyclerView.getPage() == 0){
                mMerchantListBean.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0){
            mBinding.recyclerView.scrollToPosition(0)
        }
        if (customerBean.getContent() == null || customerBean.getContent().isEmpty() || customerBean.getContent().size < mBinding.recyclerView.getPageSize()){
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onCustomerFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)
        if (mBinding.recyclerView.getPage() > 0){
            mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() - 1)
            mBinding.recyclerView.loadMoreComplete()
        }
    }

    /**
     * Shows the server message and reloads from page 0 so the list reflects the change.
     */
    override fun onDeleteCustomerSucc(jsonObject: JsonObject) {
        ToastUtil.showCenterToast(jsonObject.get("message").asString)
        mBinding.swipeLayout.autoRefresh(0)
    }

    /**
     * Prepends a "全部" entry to the incoming list and rebuilds the matching 3-column grid; any type
     * other than "bzPos" or "confirmStatus" is treated as the "yesOrNo" list.
     */
    override fun onDictionarySucc(dictionaryBeans: List<DictionaryBean>, dictTypeId: String) {
        if (dictTypeId == "bzPos") {
            mDictionaryBeans.clear()
            mDictionaryBeans.add(DictionaryBean("", "全部"))
            mDictionaryBeans.addAll(dictionaryBeans)
            mBinding.gvType.layoutManager = GridLayoutManager(context, 3)
            mBinding.gvType.adapter =
                QueryDictionaryAdapter(
                    mDictionaryBeans,
                    R.layout.item_filter_check_r4,
                    TypeViewBinder<DictionaryBean>(this)
                )
        } else if (dictTypeId == "confirmStatus"){
            mConfirmStatusBeans.clear()
            mConfirmStatusBeans.add(DictionaryBean("", "全部"))
            mConfirmStatusBeans.addAll(dictionaryBeans)
            mBinding.gvConfirmStatus.layoutManager = GridLayoutManager(context, 3)
            mBinding.gvConfirmStatus.adapter =
                QueryDictionaryAdapter(
                    mConfirmStatusBeans,
                    R.layout.item_filter_check_r4,
                    ConfirmStatusViewBinder<DictionaryBean>(this)
                )
            // Whichever of confirm-status and customer-status arrives second triggers the first
            // page; if customer statuses are still pending, onCustomerStatusSucc will do it.
            if (!mCSBeans.isEmpty()){
                getCustomer()
            }
        } else {
            mDictionaryStatusBeans.clear()
            mDictionaryStatusBeans.add(DictionaryBean("", "全部"))
            mDictionaryStatusBeans.addAll(dictionaryBeans)
            mBinding.gvStatus.layoutManager = GridLayoutManager(context, 3)
            mBinding.gvStatus.adapter =
                QueryDictionaryAdapter(
                    mDictionaryStatusBeans,
                    R.layout.item_filter_check_r4,
                    StatusViewBinder<DictionaryBean>(this)
                )
        }
    }

    /**
     * One failed dictionary request stops the refresh and puts the list into its error state; the
     * list itself is not requested, and the lists still empty are fetched again on the next
     * refresh.
     */
    override fun onDictionaryFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)
        mBinding.recyclerView.setError(true)
    }

    /**
     * Offers the returned sub-merchants in a dialog; choosing one opens MerchantSetActivity with
     * INTENT_TYPE "0", adding the SubmerBean only when the selection is not null.
     */
    override fun onSubmerSucc(submerBeans: List<SubmerBean>) {
        ChildMerchantDialog().setCallBackWithContent(submerBeans, object : ChildMerchantDialog.SubmerSelectCallback {
            override fun onSubmerSelect(bean: SubmerBean?) {
                val bundle = Bundle()
                bundle.putString(Constants.Str.INTENT_TYPE, "0")
                if (bean != null) {
                    bundle.putParcelable("SubmerBean", bean)
                }

                MerchantSetActivity.startAct(bundle)
            }
        }).show(fragmentManager!!, "childMerchantDialog")
    }

    /**
     * Rebuilds the customer-status grid with a leading "全部" entry, then resets paging and, if
     * confirm statuses are already present, requests the first page.
     */
    override fun onCustomerStatusSucc(csBeans: List<CSBean>) {
        mCSBeans.clear()
        mCSBeans.add(CSBean("", "全部"))
        mCSBeans.addAll(csBeans)
        mBinding.gvReturn.layoutManager = GridLayoutManager(context, 3)
        mBinding.gvReturn.adapter =
            QueryCSAdapter(
                mCSBeans,
                R.layout.item_filter_check_r4,
                CustomerStatusViewBinder<CSBean>(this)
            )
        mBinding.recyclerView.setPage(0)
        mBinding.recyclerView.setLoadMoreEnable(true)
        if (!mConfirmStatusBeans.isEmpty()){
            getCustomer()
        }
    }

    override fun onCustomerStatusFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)
        mBinding.recyclerView.setError(true)
    }

    /**
     * An empty message does nothing; otherwise a dialog that cannot be cancelled shows the
     * message, and the list reloads from page 0 right away without waiting for the dialog.
     */
    override fun onreconsiderSubmitSucc(jsonObject: JsonObject) {
        if (!TextUtils.isEmpty(jsonObject.get("message").asString)){
            MaterialDialog(context!!).title(
                    null,
                    "提示"
                ).message(null, jsonObject.get("message").asString).positiveButton(null,
                    SpanUtil.colorText(
                        "确认",
                        context!!.resources.getColor(R.color.blue_3A75F3)
                    )
                ).lifecycleOwner(activity).cornerRadius(DisplayUtil.dpToPx(2), null).cancelable(false).show()
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    override fun onreconsiderSubmitFailed(msg: String) {
    }

    /**
     * The photo filter has fixed entries, so it is built here once instead of through
     * getDictionary.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("商户查询")
        // Tints the filter icon's background drawable with the white_1 colour.
        AppContext.tintDrawable(mBinding.ivFilter.background, R.color.white_1)
        mPicBeans.add(DictionaryBean("", "全部"))
        mPicBeans.add(DictionaryBean("Y", "是", false))
        mPicBeans.add(DictionaryBean("N", "否", false))
        mBinding.gvPics.layoutManager = GridLayoutManager(context, 3)
        mBinding.gvPics.adapter =
            QueryDictionaryAdapter(
                mPicBeans,
                R.layout.item_filter_check_r4,
                PicViewBinder<DictionaryBean>(this)
            )

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.ll_filter -> {
                // Opening the drawer also fetches any filter list still empty, with a loading
                // dialog when one of the lists it checks is missing.
                getDictionary(true)
                mBinding.dlLayout.openDrawer(mBinding.llRight)
            }
            // Selections are written to the filter fields as soon as items are tapped; confirming
            // only closes the drawer and reloads with those values.
            R.id.tv_ok -> {
                mBinding.dlLayout.closeDrawer(mBinding.llRight)
                mBinding.swipeLayout.autoRefresh(0)
            }
            // Each filter list that has entries goes back to its leading "全部" entry and its field
            // is cleared, then the list reloads. Lists not yet loaded are skipped, and their
            // fields keep their values.
            R.id.tv_reset -> {
                if (mDictionaryBeans.size > 0){
                    for (item in mDictionaryBeans) {
                        item.setChecked(false)
                    }
                    mDictionaryBeans[0].setChecked(true)
                    mType = ""
                    mBinding.gvType.adapter!!.notifyDataSetChanged()
                }
                if (mCSBeans.size > 0) {
                    for (item in mCSBeans) {
                        item.setChecked(false)
                    }
                    mCSBeans[0].setChecked(true)
                    mReturnType = ""
                    mBinding.gvReturn.adapter!!.notifyDataSetChanged()
                }
                if (mConfirmStatusBeans.size > 0) {
                    for (item in mConfirmStatusBeans) {
                        item.setChecked(false)
                    }
                    mConfirmStatusBeans[0].setChecked(true)
                    mConfirmStatus = ""
                    mBinding.gvConfirmStatus.adapter!!.notifyDataSetChanged()
                }
                if (mDictionaryStatusBeans.size > 0) {
                    for (item in mDictionaryStatusBeans) {
                        item.setChecked(false)
                    }
                    mDictionaryStatusBeans[0].setChecked(true)
                    mStatusType = ""
                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                }
                if (mPicBeans.size > 0) {
                    for (item in mPicBeans) {
                        item.setChecked(false)
                    }
                    mPicBeans[0].setChecked(true)
                    isUploadPhoto = ""
                    mBinding.gvPics.adapter!!.notifyDataSetChanged()
                }
                mBinding.swipeLayout.autoRefresh(0)
            }
        }
    }

    /**
     * Keeps at most one entry checked. With [全部, A, B] and A checked, tapping B clears all and
     * checks B, so mType becomes B's value; tapping B again only unchecks it, leaving none checked
     * and mType empty.
     */
    private class TypeItemClickListener(private val fragment: MerchantFragment) :
        OnItemClickListener<DictionaryBean?> {
        override fun onItemClick(view: View?, item: DictionaryBean, position: Int) {
            if (!fragment.mDictionaryBeans[position].isChecked()) {
                for (bean in fragment.mDictionaryBeans) {
                    bean.setChecked(false)
                }
            }
            fragment.mDictionaryBeans[position].isChecked = !fragment.mDictionaryBeans[position].isChecked
            fragment.mBinding.gvType.getAdapter()!!.notifyDataSetChanged()
            fragment.mType =
                if (fragment.mDictionaryBeans[position].isChecked()) fragment.mDictionaryBeans[position].getDictValue() else ""
        }
    }

    /**
     * Same single-choice toggle as TypeItemClickListener, writing mConfirmStatus.
     */
    private class ConfirmStatusItemClickListener(private val fragment: MerchantFragment) :
        OnItemClickListener<DictionaryBean?> {
        override fun onItemClick(view: View?, item: DictionaryBean, position: Int) {
            if (!fragment.mConfirmStatusBeans[position].isChecked()) {
                for (bean in fragment.mConfirmStatusBeans) {
                    bean.setChecked(false)
                }
            }
            fragment.mConfirmStatusBeans[position].isChecked = !fragment.mConfirmStatusBeans[position].isChecked
            fragment.mBinding.gvConfirmStatus.getAdapter()!!.notifyDataSetChanged()
            fragment.mConfirmStatus =
                if (fragment.mConfirmStatusBeans[position].isChecked()) fragment.mConfirmStatusBeans[position].getDictValue() else ""
        }
    }

    /**
     * Same single-choice toggle, over the "yesOrNo" entries, writing mStatusType.
     */
    private class StatusItemClickListener(private val fragment: MerchantFragment) :
        OnItemClickListener<DictionaryBean?> {
        override fun onItemClick(view: View?, item: DictionaryBean, position: Int) {
            if (!fragment.mDictionaryStatusBeans[position].isChecked()) {
                for (bean in fragment.mDictionaryStatusBeans) {
                    bean.setChecked(false)
                }
            }
            fragment.mDictionaryStatusBeans[position].isChecked = !fragment.mDictionaryStatusBeans[position].isChecked
            fragment.mBinding.gvStatus.getAdapter()!!.notifyDataSetChanged()
            fragment.mStatusType =
                if (fragment.mDictionaryStatusBeans[position].isChecked()) fragment.mDictionaryStatusBeans[position].getDictValue() else ""
        }
    }

    /**
     * Same single-choice toggle over the fixed photo entries, writing isUploadPhoto.
     */
    private class PicItemClickListener(private val fragment: MerchantFragment) :
        OnItemClickListener<DictionaryBean?> {
        override fun onItemClick(view: View?, item: DictionaryBean, position: Int) {
            if (!fragment.mPicBeans[position].isChecked()) {
                for (bean in fragment.mPicBeans) {
                    bean.setChecked(false)
                }
            }
            fragment.mPicBeans[position].isChecked = !fragment.mPicBeans[position].isChecked
            fragment.mBinding.gvPics.getAdapter()!!.notifyDataSetChanged()
            fragment.isUploadPhoto =
                if (fragment.mPicBeans[position].isChecked()) fragment.mPicBeans[position].getDictValue() else ""
        }
    }

    /**
     * Same single-choice toggle over customer statuses, writing mReturnType.
     */
    private class CustomerStatusItemClickListener(private val fragment: MerchantFragment) :
        OnItemClickListener<CSBean?> {
        override fun onItemClick(view: View?, item: CSBean, position: Int) {
            if (!fragment.mCSBeans[position].isChecked()) {
                for (bean in fragment.mCSBeans) {
                    bean.setChecked(false)
                }
            }
            fragment.mCSBeans[position].isChecked = !fragment.mCSBeans[position].isChecked
            fragment.mBinding.gvReturn.getAdapter()!!.notifyDataSetChanged()
            fragment.mReturnType =
                if (fragment.mCSBeans[position].isChecked()) fragment.mCSBeans[position].getDictValue() else ""
        }
    }

    override fun statusBarColor() = R.color.transparent

    /**
     * Fills the header card of a non-REAL row and wires its clicks; here the reconsider row is
     * always hidden and the remark always shown.
     */
    private class MerchantItemBinder(private var fragment: MerchantFragment): ItemBinder<CustomerBean.ContentBean> {
        override fun bind(itemView: View, item: CustomerBean.ContentBean, position: Int) {
            val llHeader: LinearLayout = itemView.findViewById(R.id.ll_header)
            val tvMakeNo: TextView = itemView.findViewById(R.id.tv_make_no)
            val tvMakePos: TextView = itemView.findViewById(R.id.tv_makepos)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvPossn: TextView = itemView.findViewById(R.id.tv_possn)
            val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
            val tvMobile: TextView = itemView.findViewById(R.id.tv_mobile)
            val mLlReconsider: LinearLayout = itemView.findViewById(R.id.ll_reconsider)
            val tvRemark: TextView = itemView.findViewById(R.id.tv_remark)
            // checkSaveType "30" or "00" gives the bg_default_customer background; any other
            // value, including null, gives bg_merchant.
            if (item.getCheckSaveType() == "30" || item.getCheckSaveType() == "00"){
                llHeader.setBackgroundResource(R.drawable.bg_default_customer)
            } else{
                llHeader.setBackgroundResource(R.drawable.bg_merchant)
            }
            tvMakeNo.text = SpanUtil.colorSpan(item.getCustomerNo(), "编号 " + item.getCustomerNo(), fragment.resources.getColor(
                R.color.gray_header))
            tvMakePos.text = SpanUtil.colorSpan(item.getMakePos(), "设备类型 " + item.getMakePos(), fragment.resources.getColor(
                R.color.gray_999DB7))
            tvName.text = item.getCustomerName()
            tvPossn.text = String.format("SN %s", item.getPossn())
            tvStatus.setTextColor(fragment.resources.getColor(R.color.orange_FF4E0A))
            tvMobile.text = if (TextUtils.isEmpty(item.getMobile())) "--" else item.getMobile()
            mLlReconsider.visibility = View.GONE
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = if (TextUtils.isEmpty(item.getCheckCont())) "--" else item.getCheckCont()
            tvStatus.text = SpanUtil.colorText(item.getStatus(), item.getStatus(), fragment.resources.getColor(
                R.color.orange_FF4E0A)
            )

            tvStatus.setOnClickListener{
                // A status text found inside this literal goes to ReconsiderActivity, with
                // RECONSIDER "10" when the trimmed text equals "复议提交" and "20" otherwise.
                if ("复议提交 审核待处理 ".contains(tvStatus.text)){
                    val bundle = Bundle()
                    bundle.putString(
                        "RECONSIDER",
                        if ("复议提交" == tvStatus.text.toString().trim()) "10" else "20"
                    )
                    bundle.putParcelable("CustomerBean", item)
                    ReconsiderActivity.startAct(bundle)
                } else{
                    val bundle = Bundle()
                    bundle.putString(Constants.Str.INTENT_TYPE, "4")
                    bundle.putParcelable("CustomerBean", item)
                    // Routing by child count: exactly 1 opens MerchantAddActivity when the child
                    // has no extCustomerNo, else MerchantSetActivity with that child; more than 1
                    // lets the user pick in a dialog; 0 or fewer opens MerchantAddActivity.
                    val count = item.getChildCount()
                    when {
                        count == 1 -> {
                            val child = item.getChilds()[0]
                            bundle.putParcelable("CustomerBean", item)
                            if (TextUtils.isEmpty(child.extCustomerNo)) {
                                MerchantAddActivity.startAct(bundle)
                            } else {
                                bundle.putParcelable("SubmerBean", child)
                                MerchantSetActivity.startAct(bundle)
                            }
                        }
                        count > 1 -> {
                            ChildMerchantDialog().setCallBackWithAddress(
                            item, object : ChildMerchantDialog.SubmerSelectCallback{
                                override fun onSubmerSelect(bean: SubmerBean?) {
                                    if (bean != null) {
                                        bundle.putParcelable("SubmerBean", bean)
                                    }
                                    MerchantSetActivity.startAct(bundle)
                                }

                            }).show(fragment.fragmentManager!!, "childMerchantDialog")
                        }
                        else -> {
                            MerchantAddActivity.startAct(bundle)
                        }
                    }
                }
            }

            // Tapping the card, not the status, opens MDPosActivity; INTENT_TYPE is put as an Int
            // here but as a String in the status path.
            itemView.setOnClickListener{
                val bundle = Bundle()
                bundle.putInt(Constants.Str.INTENT_TYPE, 3)
                bundle.putParcelable("CustomerBean", item)
                MDPosActivity.startAct(bundle)
            }
        }

    }

    /**
     * REAL counterpart of MerchantItemBinder. The card's status tap is not wired here, and the
     * remark versus reconsider display follows confirmStatus.
     */
    private class MerchantRealItemBinder(private var fragment: MerchantFragment): ItemBinder<CustomerRealBean.RecordsBean> {
        override fun bind(itemView: View, item: CustomerRealBean.RecordsBean, position: Int) {
            val llHeader: LinearLayout = itemView.findViewById(R.id.ll_header)
            val tvMakeNo: TextView = itemView.findViewById(R.id.tv_make_no)
            val tvMakePos: TextView = itemView.findViewById(R.id.tv_makepos)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvPossn: TextView = itemView.findViewById(R.id.tv_possn)
            val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
            val tvMobile: TextView = itemView.findViewById(R.id.tv_mobile)
            val tvReconsider: TextView = itemView.findViewById(R.id.tv_reconsider)
            val mLlReconsider: LinearLayout = itemView.findViewById(R.id.ll_reconsider)
            val tvRemark: TextView = itemView.findViewById(R.id.tv_remark)
            if (item.getCheckSaveType() == "30" || item.getCheckSaveType() == "00"){
                llHeader.setBackgroundResource(R.drawable.bg_default_customer)
            } else{
                llHeader.setBackgroundResource(R.drawable.bg_merchant)
            }
            tvMakeNo.text = SpanUtil.colorSpan(item.getExtCustomerNo(), "编号 " + item.getExtCustomerNo(), fragment.resources.getColor(
                R.color.gray_header))
            tvMakePos.text = SpanUtil.colorSpan(item.getPosType(), "设备类型 " + item.getPosType(), fragment.resources.getColor(
                R.color.gray_999DB7))
            tvName.text = item.getCustomerName()
            tvPossn.text = String.format("SN %s", item.getPossn())

            tvStatus.setTextColor(fragment.resources.getColor(R.color.orange_FF4E0A))
            tvMobile.text = if (TextUtils.isEmpty(item.getMobile())) "--" else item.getMobile()
            // Only confirmStatus "0" shows the remark; any other value, null included, shows the
            // reconsider row with submitMsg and a label sized by setTextViewW.
            if (item.getConfirmStatus() != null && item.getConfirmStatus() == "0"){
                mLlReconsider.visibility = View.GONE
                tvRemark.visibility = View.VISIBLE
                tvRemark.text = if (TextUtils.isEmpty(item.getSubmitMsg())) "--" else item.getSubmitMsg()
            } else {
                mLlReconsider.visibility = View.VISIBLE
                tvRemark.visibility = View.GONE
                tvReconsider.text = item.getSubmitMsg()
                fragment.setTextViewW(tvReconsider, item.getStatus())
            }
            tvStatus.text = SpanUtil.colorText(item.getStatusStr(), item.getStatusStr(), fragment.resources.getColor(
                R.color.orange_FF4E0A))
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt(Constants.Str.INTENT_TYPE, 3)
                bundle.putParcelable("CustomerBean", item)
                MDPosActivity.startAct(bundle)
            }
        }

    }
}
