/*
 * Shows the list of customer companies and lets the user refresh it, add a company and delete
 * companies. A CompanyPresenter does the loading, inserting and deleting, and it reports back
 * through the CompanyView callbacks in this class. After a successful insert or delete, a
 * pull-to-refresh runs again, and that refresh reloads the whole list. mDates is the one list the
 * adapter reads, so every change is made to it in place and then followed by notifyDataSetChanged.
 * A manage mode is turned on by the toolbar's right text and turned off by the bottom OK button;
 * it sets each bean's edit flag, and that flag turns the row arrow into a delete icon.
 */
package com.fenvetix.ytk.ui.home.company

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.baidu.ocr.ui.util.DimensionUtil
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.CompaniesAdapter
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.databinding.FragmentCompaniesBinding
import com.fenvetix.ytk.presenter.impl.CompanyPresenter
import com.fenvetix.ytk.resp.CompanyBean
import com.fenvetix.ytk.util.RecyclerViewCornerRadius
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.TimeUtil
import com.fenvetix.ytk.viewmodel.DSHomeModel
import com.fenvetix.ytk.views.CompanyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.callback.ViewBinder
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

class CompaniesFragment : BaseFragment<FragmentCompaniesBinding, DSHomeModel>(), CompanyView {

    /**
     * Toolbar text view found in onViewCreated. It stays null until then, and onClick dereferences
     * it with !!.
     */
    private var mTvRight: TextView? = null

    override fun getVariableId(): Int = BR.dsHomeModel
    override fun getLayoutId(): Int = R.layout.fragment_companies

    companion object {
        /**
         * Returns nothing. It pushes a new instance onto the given fragment's stack, with bundle
         * as its arguments.
         */
        fun newInstance(supportFragment: SupportFragment, bundle: Bundle?) {
            val toFragment = CompaniesFragment()
            toFragment.arguments = bundle
            supportFragment.start(toFragment)
        }
    }

    private var mPresenter: CompanyPresenter? = null

    /**
     * This same instance is handed to the adapter. It must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val mDates = ArrayList<CompanyBean>()

    /**
     * Replaces the whole list. When the bottom bar is visible (manage mode), the fresh beans are
     * flagged for editing so the mode survives a refresh. For example, a refresh during manage
     * mode that returns 3 beans sets all 3 to edit, so each row shows a delete icon.
     */
    override fun onCustomerCompanySucc(list: List<CompanyBean>) {
        mDates.clear()
        mDates.addAll(list)
        if (mBinding.llBottom.visibility == View.VISIBLE) {
            mDates.forEach {
                it.edit = true
            }
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onCustomerCompanyFailed(msg: String) {

    }

    override fun doAfterAnim() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作公司")
        SwipeUtil.initHeader(mBinding.header)

        mTvRight = mRootView!!.findViewById(R.id.tv_right)

        // Scales the arrow to two thirds of its own size using integer division, so a 30x30
        // drawable becomes 20x20. setCompoundDrawables uses these bounds as they are, so setBounds
        // has to come first.
        val right = resources.getDrawable(R.mipmap.icon_arrow_right_white)
        right.setBounds(0, 0, right.intrinsicWidth * 2 / 3, right.intrinsicHeight * 2 / 3)
        mTvRight!!.setCompoundDrawables(null, null, right, null)
        mTvRight!!.compoundDrawablePadding = DimensionUtil.dpToPx(3)
        mTvRight!!.visibility = View.VISIBLE

        mTvRight!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mTvRight!!.setTextColor(resources.getColor(R.color.white))
        mTvRight!!.text = "管理"
        // The toolbar text, add button and OK button all send their clicks to onClick below.
        mTvRight!!.setOnClickListener(this)
        mBinding.tvAdd.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)
        // Created before autoRefresh further down, because the refresh listener dereferences it.
        mPresenter = CompanyPresenter(this)

        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { //刷新
                mPresenter!!.customerCompanyList(mBinding.swipeLayout, mBinding.recyclerView)
            }
        })
        // Starts a refresh with no delay. That fires onRefresh, which gives the first load of the
        // list.
        mBinding.swipeLayout.autoRefresh(0)

        // The list's own refresh and load-more are switched off. swipeLayout does the refreshing,
        // and the list is fetched whole with no paging.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(false)

        val cornerRadius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top two corners, 8dp each; the bottom corners stay square.
        cornerRadius.setCornerRadius(DisplayUtil.dpToPx(8).toInt(), DisplayUtil.dpToPx(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(cornerRadius)

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)

        // Runs on every bind. Rows are reused, so the click listeners and the icon are set again
        // each time from the bean's current state.
        val adapter = CompaniesAdapter(mDates, R.layout.item_company, object : ViewBinder<CompanyBean> {
            override fun onBindView(d: CompanyBean, view: View, position: Int) {
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvNameDetail = view.findViewById<TextView>(R.id.tv_name_detail)
                val tvTime = view.findViewById<TextView>(R.id.tv_time)
                val tvArrow = view.findViewById<ImageView>(R.id.tv_arrow)

                tvName.text = "公司简称:   " + d.shortCompanyName
                tvNameDetail.text = "公司全称:   " + d.companyName
                tvTime.text = "关联时间:   ${TimeUtil.timestamp2Date(d.createTime)}"
                // Opens the company detail web page. The company id and both names go in the
                // bundle, along with the page title and URL.
                view.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("companyId", d.id.toString())
                    bundle.putString("companyName", d.shortCompanyName)
                    bundle.putString("companyNameAll", d.companyName)

                    bundle.putString("key_web_title", "公司明细")
                    bundle.putString("keyWebUrl", ApiService.API_SERVER_URL.webPath + "company-detail")
                    WebFragment.open(this@CompaniesFragment, bundle)
                }
                // In edit mode the arrow becomes a delete icon that asks for confirmation first.
                if (d.edit) {
                    tvArrow.setImageResource(R.mipmap.icon_delete)
                    tvArrow.setOnClickListener {

                        val str = "请确认是否删除【" + d.companyName + "】"
                        val tipDialog = MaterialDialog(context!!)
                            .title(null, "删除")
                            .message(null, SpanUtil.colorTextRange(str, context!!.resources.getColor(R.color.gray_6), 0, str.length))
                            .positiveButton(null, SpanUtil.colorText("删除", resources.getColor(R.color.blue_3a75f3))) {
                                // Sends the delete. The list reloads only when
                                // onCustomerCompanyDelSucc is called.
                                mPresenter!!.customerCompanyDel(d.id.toString())
                            }
                            .negativeButton(null, SpanUtil.colorText("取消", resources.getColor(R.color.gray_9)))
                            .cornerRadius(DisplayUtil.dpToPx(2), null)

                        tipDialog.show()
                    }
                } else {
                    // Clears any delete handler left from an earlier bind of this reused row.
                    tvArrow.setOnClickListener(null)
                    tvArrow.setImageResource(R.mipmap.icon_arrow_right_blue)
                }
            }
        })

        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onAdd() {

        val view = layoutInflater.inflate(R.layout.dialog_company_add, null)
        val etName = view.findViewById<EditText>(R.id.et_name)
        val etNameAll = view.findViewById<EditText>(R.id.et_name_all)
        // noAutoDismiss keeps the dialog open when validation fails. Each button therefore closes
        // the dialog itself.
        val dialog = MaterialDialog(context!!)
            .title(null, "添加")
            .customView(null, view)
            .positiveButton(null, SpanUtil.colorText("确定", resources.getColor(R.color.blue_3a75f3))) {
                // Both fields are required. The empty check reads the raw text; trimming happens
                // only when the params are built.
                if (TextUtils.isEmpty(etName.text)) {
                    ToastUtil.showToast("请输入公司简称")
                    return@positiveButton
                }
                if (TextUtils.isEmpty(etNameAll.text)) {
                    ToastUtil.showToast("请输入公司全称")
                    return@positiveButton
                }
                // A TreeMap, so the keys are ordered alphabetically.
                val params = TreeMap<String, String>()
                params["companyName"] = etNameAll.text.toString().trim()
                params["shortCompanyName"] = etName.text.toString().trim()
                // The new company shows up only after onCustomerCompanyInsertSucc triggers a
                // refresh.
                mPresenter!!.customerCompanyInsert(params)
                it.dismiss()
            }
            .noAutoDismiss()
            .negativeButton(
                null,
                SpanUtil.colorText("取消", resources.getColor(R.color.gray_9))
            ) {
                it.dismiss()
            }
            .cornerRadius(DisplayUtil.dpToPx(2), null)
        dialog.show()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Leaves manage mode. It shows the toolbar text again, hides the bottom bar and clears
            // every edit flag.
            R.id.tv_ok -> {
                mTvRight!!.visibility = View.VISIBLE
                mBinding.llBottom.visibility = View.GONE
                mDates.forEach {
                    it.edit = false
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            }
            R.id.tv_add -> {
                onAdd()
            }
            // Enters manage mode, the reverse of tv_ok. onCustomerCompanySucc checks the
            // visibility of the bottom bar to keep this mode across reloads.
            R.id.tv_right -> {
                mTvRight!!.visibility = View.GONE
                mBinding.llBottom.visibility = View.VISIBLE
                mDates.forEach {
                    it.edit = true
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reloads the list through the same refresh path as the first load.
     */
    override fun onCustomerCompanyInsertSucc(jsonObject: JsonObject) {
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onCustomerCompanyDelSucc(jsonObject: JsonObject) {
        mBinding.swipeLayout.autoRefresh(0)
    }
}
