/*
 * Builds a partner-expansion screen: a registration QR code for a chosen role, a tab pager of POS
 * template pages and, for credit-card accounts, a list of card commission costs that can be edited
 * and saved. Loading is a chain of presenter callbacks: doAfterAnim asks for the role and the
 * card-profit flag, the role result requests the QR code, the first QR success asks whether the
 * expansion section is shown, and that answer requests the templates that build the pager. The
 * card branch runs separately: onCardProfitSucc enables the card tabs, the card tab starts a
 * pull-to-refresh load, onCardCommissionSucc fills mCostList and wires the footer, and a save
 * triggers another refresh. mCostList is shared with the RecyclerView adapter, and the day and
 * income switches keep their CostWashBean in their view tags. Other methods read those tags, so
 * they must be set before the footer's edit and save handlers run.
 */
package com.fenvetix.ytk.ui.proxy

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.util.AppContext
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import app.util.UserSession

import androidx.fragment.app.FragmentPagerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.DialogRoleAdapter
import com.fenvetix.ytk.adapter.ProxyCostWashAdapter
import com.fenvetix.ytk.databinding.FragmentProxyExpandOuterBinding
import com.fenvetix.ytk.entity.TabEntity
import com.fenvetix.ytk.presenter.impl.ProxyExpandOuterPresenter
import com.fenvetix.ytk.resp.CostBean
import com.fenvetix.ytk.resp.CostWashBean
import com.fenvetix.ytk.resp.ExpandRoleBean
import com.fenvetix.ytk.resp.ShareBean
import com.fenvetix.ytk.resp.TemplateInfo
import com.fenvetix.ytk.util.Blurs
import com.fenvetix.ytk.util.QRCodeUtil
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.util.ViewPagerScroller
import com.fenvetix.ytk.viewmodel.ProxyExpandModel
import com.fenvetix.ytk.views.ProxyExpandOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.openapi.IWXAPI

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

/**
 * Implements ProxyExpandOuterView, so the presenter reports results back through the Succ, Failed
 * and Finish methods below.
 */
class ProxyExpandOuterFragment :
  BaseFragment<FragmentProxyExpandOuterBinding, ProxyExpandModel>(),
  ProxyExpandOuterView {

  /**
   * Shown in onViewCreated. It is dismissed by the failure callbacks or when the expansion section
   * is hidden, and is otherwise handed to expandPosTemplate.
   */
  private var mDialog : LoadingDialog? = null
  /**
   * Scroll offset that autoScrollView accumulates while the visible frame is cut off and resets to
   * 0 once it is not.
   */
  private var scrollToPosition = 0
  /**
   * Templates from onTemplateSucc. Index i is tab i and the index passed to
   * ProxyExpandInnerFragment, and getTemplate reads the list by that same index.
   */
  private var mList = ArrayList<TemplateInfo>()
  /**
   * The adapter is given this list itself, so rows are changed here and then shown with
   * notifyDataSetChanged.
   */
  var mCostList = ArrayList<CostWashBean>()
  /**
   * Filled in parallel with mList by initViewPager: titles from posType.key, and one inner
   * fragment per template.
   */
  var mTitle = ArrayList<String>(2)
  var mFragment = ArrayList<Fragment>(2)
  private val mTabEntities = ArrayList<CustomTabEntity>()
  /**
   * Sized to mList in initViewPager. The same icon is stored in both arrays for each template.
   */
  private var mIconSelectIds : IntArray? = null
  private var mIconUnselectIds : IntArray? = null
  private var mPresenter : ProxyExpandOuterPresenter? = null
  private var mApi : IWXAPI? = null
  /**
   * Set on QR success. getShareBean throws through !! before that.
   */
  private var mShareBean : ShareBean? = null

  /**
   * Edit mode of the cost list. tv_modify toggles it, and every commission load sets it back to
   * false.
   */
  var mEditAble : Boolean = false

  /**
   * Row for the commissionAll field. It is kept out of mCostList except while editing, when it
   * sits at index 1 just after the first header row.
   */
  var mCommissionAll : CostWashBean? = null

  /**
   * Role data from onExpandRoleSucc. Its options list feeds the role picker, and the picker writes
   * its choice back into their checked flags.
   */
  var mExpandRoleBean : ExpandRoleBean? = null
  /**
   * Compares the root's height with the visible window frame on each layout. When more than 150 px
   * is hidden, it adds the distance from the visible bottom to scrollToView's bottom to
   * scrollToPosition and scrolls there. Example: rect.bottom 1200, view top 1100 and height 200
   * give 100 more pixels of scroll.
   */
  fun autoScrollView(root: View, scrollToView: View) {
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val rect = Rect()
        root.getWindowVisibleDisplayFrame(rect)
        val rootInvisibleHeight = root.rootView.height - rect.bottom
        if (rootInvisibleHeight > 150) {
          val location = IntArray(2)
          scrollToView.getLocationInWindow(location)
          val scrollDistance = scrollToView.height + location[1] - rect.bottom
          scrollToPosition += scrollDistance
        } else {
          scrollToPosition = 0
        }
        val scrollYText = root.scrollY.toString() + ""
        root.scrollTo(0, scrollToPosition)
      }
    })
  }

  var hasInit = false
  /**
   * Returns early once rows exist, so going back to the card tab after a load does not register
   * listeners or build an adapter again.
   */
  private fun initCard() {
    if (mCostList.isNotEmpty())
      return
    mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
      override fun onRefresh(refreshLayout : RefreshLayout) {
        // Without a logged-in user model no request is made, and the spinner is stopped at once.
        if (UserSession.userInfo.userInfoModel != null) {
          mPresenter!!.cardCommission(UserSession.userInfo.userInfoModel!!.agentNo)
        } else {
          mBinding.swipeLayout.finishRefresh(0)
        }
      }
    })
    SwipeUtil.initHeader(mBinding.header)

    // Starts a refresh, which runs onRefresh above and so issues the first cardCommission request.
    mBinding.swipeLayout.autoRefresh(0)
    mBinding.recyclerView.setLoadMoreEnable(false)

    mBinding.recyclerView.layoutManager = LinearLayoutManager(context!!)
    // CostWashViewBinder gets this fragment, so row bindings can reach its public fields such as
    // mEditAble and mCostList.
    val proxyCostWashAdapter = ProxyCostWashAdapter(mCostList, R.layout.item_proxy_card_cost, CostWashViewBinder(this))
    proxyCostWashAdapter.setNeedBackground(false)
    mBinding.recyclerView.adapter = proxyCostWashAdapter
  }

  /**
   * Only accounts whose businessCode contains "CREDIT_CARD" get the two card tabs. The !! on
   * businessCode throws if it is null. tvSd shows the POS pager and cdLayout, and tvBk shows the
   * swipe list and footer. Each tab also resizes the vEmpty spacer: 35dp top margin and 44dp
   * height for POS, 0 and 24dp for cards.
   */
  private fun initCardType() {
    val businessCode = UserSession.userInfo.userInfoModel!!.businessCode!!
    if (businessCode.contains("CREDIT_CARD")) {
      mBinding.llOpenCard.visibility = View.VISIBLE
      mBinding.tvSd.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v : View?) {
          mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cw)
          mBinding.tvSd.setTextColor(resources.getColor(R.color.blue_018dfc))
          mBinding.tvSd.alpha = 1.0f

          mBinding.tvBk.background = null
          mBinding.tvBk.alpha = 0.7f
          mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))
          mBinding.vPager.visibility = View.VISIBLE
          mBinding.swipeLayout.visibility = View.GONE
          mBinding.cdLayout.visibility = View.VISIBLE
          mBinding.llBottom.visibility = View.GONE
          val param = mBinding.vEmpty.layoutParams as RelativeLayout.LayoutParams
          param.topMargin = DimensionUtil.dpToPx(35)
          param.height = DimensionUtil.dpToPx(44)
          mBinding.vEmpty.requestLayout()

        }
      })
      mBinding.tvBk.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v : View?) {
          mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cw)
          mBinding.tvBk.setTextColor(resources.getColor(R.color.blue_018dfc))
          mBinding.tvBk.alpha = 1f

          mBinding.tvSd.background = null
          mBinding.tvSd.alpha = 0.7f
          mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))
          mBinding.swipeLayout.visibility = View.VISIBLE
          mBinding.vPager.visibility = View.GONE
          mBinding.cdLayout.visibility = View.GONE
          mBinding.llBottom.visibility = View.VISIBLE
          val param = mBinding.vEmpty.layoutParams as RelativeLayout.LayoutParams
          param.topMargin = 0
          param.height = DimensionUtil.dpToPx(24)
          mBinding.vEmpty.requestLayout()
          // Commission data loads lazily, the first time the card tab is chosen.
          initCard()
        }
      })
      mBinding.tvDetail.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v : View?) {
          MaterialDialog(context!!).title(text = "提示")
            .message(text = "1.该页面用于设置扫描上方二维码新注册的合作方默认趣伴卡办卡收益参数。\n\n" +
              "2.输入设置收益比例进行保存后，所设置的比例将在拓展合作方注册后生效。\n\n" +
              "3.可设置的收益比例范围为0至100%，该合作方收益为上级待生效的收益*该百分比。")
            .positiveButton(text = SpanUtil.colorText("确定", context!!.resources.getColor(R.color.blue_3A75F3)))
            .cornerRadius(DisplayUtil.dp(2)).cancelable(false)
            .show()
        }
      })
      // One-shot listener. It removes itself on the first layout, then runs animPadding once
      // swipeLayout has its measured padding.
      mBinding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          mBinding.swipeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
          animPadding()
        }
      })

    } else {
      mBinding.llOpenCard.visibility = View.GONE//办卡收益
    }
  }

  /**
   * Called after every commission load. tv_modify and tv_expand are looked up in mRootView, and
   * their listeners and labels are set again each time. Modify is disabled while the list is
   * empty, and that also keeps index 1 below valid for the insert.
   */
  private fun initFooter() {
    val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
    val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
    tvModify.isEnabled = mCostList.size != 0

    tvModify.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v : View?) {
        // Entering edit mode inserts mCommissionAll after the first header, and leaving removes
        // it, so that row appears only while editing.
        mEditAble = !mEditAble
        if (mEditAble) {
          mCommissionAll?.let {
            mCostList.add(1, mCommissionAll!!)
          }
        } else {
          mCommissionAll?.let {
            mCostList.remove(mCommissionAll!!)
          }
        }
        // Every toggle, on or off, resets each row's value to originValue, which drops unsaved
        // input. It also closes inline editors on every row except commissionAll.
        for (costWashBean in mCostList) {
          costWashBean.isEditAble = mEditAble
          if (!TextUtils.isEmpty(costWashBean.originValue))
            costWashBean.value = costWashBean.originValue
          if (costWashBean.field != "commissionAll")
            costWashBean.isOnEdit = false

        }
        // Tags exist only for switches that setCheckBtn configured. Each is restored to its
        // original value and shown checked only when that value equals open.
        if (mBinding.swIncome.tag != null) {
          val bean = mBinding.swIncome.tag as CostWashBean
          bean.value = bean.originValue
          mBinding.swIncome.isChecked = bean.value == bean.open
        }
        if (mBinding.swDay.tag != null) {
          val bean = mBinding.swDay.tag as CostWashBean
          bean.value = bean.originValue
          mBinding.swDay.isChecked = bean.value == bean.open
        }


        // Edit mode shows the switches and the Done button and hides the yes/no labels. View mode
        // reverses this.
        if (mEditAble) {
          tvExpand.visibility = View.VISIBLE
          mBinding.tvSwIncome.visibility = View.GONE
          mBinding.tvSwDay.visibility = View.GONE
          mBinding.swIncome.visibility = View.VISIBLE
          mBinding.swDay.visibility = View.VISIBLE
          mBinding.tvSwDay.visibility = View.GONE
          mBinding.tvSwIncome.visibility = View.GONE
          tvExpand.text = "完成"
          tvModify.text = "关闭"
        } else {
          mBinding.tvSwIncome.visibility = View.VISIBLE
          mBinding.tvSwDay.visibility = View.VISIBLE
          mBinding.swIncome.visibility = View.GONE
          mBinding.swDay.visibility = View.GONE
          mBinding.tvSwDay.visibility = View.VISIBLE
          mBinding.tvSwIncome.visibility = View.VISIBLE
          tvExpand.visibility = View.GONE
          tvModify.text = "修改"
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()


      }
    })
    // Builds a field-to-value TreeMap, so keys go out in sorted order. Switch values come first.
    // Then each row except commissionAll is handled: POWER rows are added without checks, TOTAL,
    // TITLE and HEADER rows are skipped, and all other rows must be non-empty and within [min,
    // max]. The first row that fails shows a warning and stops the loop.
    tvExpand.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v : View?) {
        if (mEditAble) {
          var isContinue = false

          val map = TreeMap<String, String>()
          val tempList = mCostList.subList(0, mCostList.size)
          if (mBinding.swDay.tag != null) {
            val swDayBean = mBinding.swDay.tag as CostWashBean
            map[swDayBean.field] = swDayBean.value
          }
          if (mBinding.swIncome.tag != null) {
            val swIncomeBean = mBinding.swIncome.tag as CostWashBean
            map[swIncomeBean.field] = swIncomeBean.value
          }
          for (costWashBean in tempList) {
            if (costWashBean.field != "commissionAll") {
              if (costWashBean.type == CostWashBean.POWER || costWashBean.type == CostWashBean.TOTAL ||
                costWashBean.type == CostWashBean.TITLE || costWashBean.type == CostWashBean.HEADER) {
                if (costWashBean.type == CostWashBean.POWER)
                  map[costWashBean.field] = costWashBean.value
                continue
              }
              if (TextUtils.isEmpty(costWashBean.value)) {
                ToastUtil.showWarning(costWashBean.title + "设置成本不能为空")
                isContinue = true
                break
              }
              // Bounds are compared as doubles. Example: min "0", max "100" and value "120" show
              // the range warning, and no request is sent.
              if (costWashBean.value.toDouble() < costWashBean.min.toDouble() || costWashBean.value.toDouble() > costWashBean.max.toDouble()) {

                ToastUtil.showWarning(costWashBean.title + "设置成本范围" + costWashBean.min + "-" + costWashBean.max + costWashBean.unit)
                isContinue = true
                break
              }
              map[costWashBean.field] = costWashBean.value
            }
          }
          // Saves only when every row passed. onPutCardCostSucc then refreshes, which reloads the
          // rows and leaves edit mode.
          if (!isContinue)
            mPresenter!!.putCardCost(map)
          return
        }
      }
    })
    // Sets the labels to match mEditAble. Because onCardCommissionSucc clears that flag before
    // calling here, a reload always shows view mode.
    if (mEditAble) {

      tvExpand.visibility = View.VISIBLE
      tvExpand.text = "完成"
      tvModify.text = "关闭"
    } else {
      tvExpand.visibility = View.GONE
      tvModify.text = "修改"
    }

  }

  /**
   * For each template it adds a title, picks an icon by posType.value and creates an inner
   * fragment carrying the template's index. It then binds the pager, the tab layout, and the title
   * sizing for the selected and unselected tabs.
   */
  private fun initViewPager() {
    mIconSelectIds = IntArray(mList.size)
    mIconUnselectIds = IntArray(mList.size)
    for (subFragment in mList.indices) {
      val templateInfo : TemplateInfo = mList[subFragment]
      mTitle.add(templateInfo.posType.key)
      // Each known posType.value has its own icon, and anything else gets icon_pos_other.
      when (templateInfo.posType.value) {
        "SUPER_POS" -> {
          mIconSelectIds!![subFragment] = R.mipmap.icon_smart
          mIconUnselectIds!![subFragment] = R.mipmap.icon_smart
        }

        "ZPOS4G" -> {
          //ZPOS4G
          mIconSelectIds!![subFragment] = R.mipmap.icon_zpos_4g
          mIconUnselectIds!![subFragment] = R.mipmap.icon_zpos_4g

        }

        "BPOS" -> {
          //传统POS
          mIconSelectIds!![subFragment] = R.mipmap.pic_tradition
          mIconUnselectIds!![subFragment] = R.mipmap.pic_tradition
        }

        "ZPOS" -> {
          //电签POS
          mIconSelectIds!![subFragment] = R.mipmap.pic_dq
          mIconUnselectIds!![subFragment] = R.mipmap.pic_dq
        }

        "B_WIZARD" -> {
          //WIZARD蓝牙
          mIconSelectIds!![subFragment] = R.mipmap.icon_blue
          mIconUnselectIds!![subFragment] = R.mipmap.icon_blue
        }

        "PAPER_CODE" -> {
          //纸质静态码
          mIconSelectIds!![subFragment] = R.mipmap.icon_code
          mIconUnselectIds!![subFragment] = R.mipmap.icon_code
        }

        else -> {
          //其他
          mIconSelectIds!![subFragment] = R.mipmap.icon_pos_other
          mIconUnselectIds!![subFragment] = R.mipmap.icon_pos_other
        }
      }

      // A missing subAgentNo, or no arguments (both openers pass none), becomes "0".
      val subAgentNo = (arguments?.getLong("subAgentNo", 0) ?: 0L).toString()
      mFragment.add(ProxyExpandInnerFragment(subFragment, subAgentNo))
    }
    // A limit equal to the page count keeps every inner fragment alive while the user switches
    // tabs.
    mBinding.vPager.offscreenPageLimit = mList.size
    mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {
      override fun getCount() : Int {
        // The pager's background is cleared whenever the adapter is asked for its page count.
        mBinding.vPager.background = null
        return mFragment.size
      }

      override fun getItem(position : Int) : Fragment {
        return mFragment[position]
      }

      override fun getPageTitle(position : Int) : CharSequence {
        return mTitle[position]
      }

    }
    // Page changes scroll over 500 ms.
    val viewPagerScroller = ViewPagerScroller(activity)
    viewPagerScroller.setScrollDuration(500)
    viewPagerScroller.initViewPagerScroll(mBinding.vPager)


    for (i in mTitle.indices) {
      val title = mTitle[i]
      mTabEntities.add(
        TabEntity(
          title,
          mIconSelectIds!![i], mIconUnselectIds!![i]
        )
      )
    }
    // The tab titles come from the adapter's getPageTitle, that is, from mTitle.
    mBinding.tabLayout.setViewPager(mBinding.vPager)
    for (i in mTitle.indices) {
      val titleView = mBinding.tabLayout.getTitleView(i)
      titleView.setTypeface(Typeface.DEFAULT_BOLD)
    }

    mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position : Int, positionOffset : Float, positionOffsetPixels : Int) {}
      // The selected tab's title is 16sp and every other title is 12sp. Unit 2 is
      // TypedValue.COMPLEX_UNIT_SP. Tabs are matched by their position in mList.
      override fun onPageSelected(position : Int) {
        for (tab in mList) {
          val title = mBinding.tabLayout.getTitleView(mList.indexOf(tab))
          if (mList.indexOf(tab) == position) {
            title.setTextSize(2, 16F)
          } else {
            title.setTextSize(2, 12F)
          }
        }
      }

      override fun onPageScrollStateChanged(state : Int) {}
    })
    mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position : Int) {

        // A tab tap moves the pager with a smooth scroll, so the page listener above then resizes
        // the titles.
        mBinding.vPager.setCurrentItem(position, true)

      }

      override fun onTabReselect(position : Int) {}
    })
    val viewTreeObserver = mBinding.tabLayout.viewTreeObserver
    // onPageSelected does not fire for the starting page. This one-shot pass after the first
    // layout applies the same 16/12sp sizing to the tab that is current then.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        mBinding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val size = mTitle.size
        for (tab in mList) {
          val title = mBinding.tabLayout.getTitleView(mList.indexOf(tab))
          if (mList.indexOf(tab) == mBinding.tabLayout.currentTab) {
            title.setTextSize(2, 16F)
          } else {
            title.setTextSize(2, 12F)
          }
        }
      }
    })
  }


  override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initToolBar("合作方拓展")
    mPresenter = ProxyExpandOuterPresenter(this)
    // Only the presenter and the loading dialog are set up here. Requests start in doAfterAnim.
    mDialog = DialogUtils.showLoadingDialog(fragmentManager)
  }

  override fun getLayoutId(): Int = R.layout.fragment_proxy_expand_outer
  override fun getVariableId(): Int = BR.proxyExpandModel

  /**
   * Shows the role options in a dialog. noAutoDismiss keeps it open when the confirm button is
   * pressed with nothing checked, and only a valid choice closes it.
   */
  private fun onRole() {
    val view = layoutInflater.inflate(R.layout.dialog_role, null)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(context!!)
    val options = mExpandRoleBean!!.options!!
    recyclerView.adapter = DialogRoleAdapter(options, R.layout.item_dialog_role, RoleOptionViewBinder(this, recyclerView))

    MaterialDialog(context!!).title(text = "角色")
      .customView(view = view)
      .positiveButton(null, SpanUtil.colorText("确定", resources.getColor(R.color.blue_3a75f3)))
      { dialog ->
        var roleId = ""
        var roleName = ""
        // No break, so if several options are checked, the last one's id and name win.
        for (option in mExpandRoleBean!!.options!!) {
          if (option.checked) {
            roleId = option.roleId
            roleName = option.roleName
          }
        }
        // With a role chosen, both labels are updated and a new QR code is requested with roleType
        // set to its id.
        if (TextUtils.isEmpty(roleId)) {
          ToastUtil.showInfo("请选择角色")
        } else {
          mBinding.tvBusiness.text = roleName
          mBinding.tvQr.text = "扫码注册" + roleName
          val map = TreeMap<String, String>()
          map.put("roleType", roleId)
          mPresenter!!.getPartnerShareQRCode(map)
          dialog.dismiss()
        }
      }.noAutoDismiss()
      .negativeButton(
        null,
        SpanUtil.colorText("取消", resources.getColor(R.color.gray_9)),
        DismissDialogAction()
      ).cornerRadius(DisplayUtil.dp(2)).show()
  }

  companion object {
    /**
     * Returns nothing. It builds the fragment with the given arguments, which may carry
     * subAgentNo, and pushes it with SupportFragment.start.
     */
    fun newInstance(fragment : SupportFragment, args : Bundle?) {
      val expandFragment = ProxyExpandOuterFragment()
      expandFragment.arguments = args
      fragment.start(expandFragment)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * 根据成本项配置开关的标记和监听
   */
  private fun setCheckBtn(bean: CostBean.DataBean, costCheckBtn : Switch, title : TextView) {
    // The DataBean is copied into a new CostWashBean stored as the switch's tag. Elsewhere, a
    // non-null tag means "this switch was configured", and the bean is what the footer restores
    // and submits.
    val washBean: CostWashBean = CostWashBean().also {
      it.originValue = bean.value
      it.title = bean.title
      it.close = bean.close
      it.field = bean.field
      it.ownValueUnit = bean.ownValueUnit
      it.max = bean.max
      it.min = bean.min
      it.open = bean.open
      it.ownValue = bean.ownValue
      it.type = bean.type
      it.value = bean.value
      it.unit = bean.unit
      it.disable = bean.disable
      it.point = bean.point
    }
    costCheckBtn.tag = washBean
    // A single disable entry picks the close or open listener depending on whether it equals
    // close. Two or more entries disable the switch. An empty list leaves it enabled with
    // WashToggleListener.
    if (bean.disable.size > 0) {

      when (bean.disable.size) {
        1 -> {
          for (s in bean.disable) {
            if (s == washBean.close) {

              costCheckBtn.setOnCheckedChangeListener(DaySwitchOffListener(washBean, costCheckBtn))

            } else {
              costCheckBtn.setOnCheckedChangeListener(DaySwitchOnListener(washBean, costCheckBtn))
            }

          }
        }

        else -> {
          costCheckBtn.isEnabled = false
        }
      }
      // Clears any click listener whenever the bean has disable entries.
      costCheckBtn.setOnClickListener(null)

    } else {
      // Re-enables the switch, since an earlier load may have disabled it through the branch
      // above.
      costCheckBtn.isEnabled = true
      costCheckBtn.setOnCheckedChangeListener(WashToggleListener(washBean))
    }

  }

  var valueAnimator : ValueAnimator? = null
  /**
   * Animates swipeLayout's top padding from its current value to 0 over 300 ms with deceleration.
   * Example: a padding of 120 px shrinks frame by frame toward 0.
   */
  fun animPadding() {
    valueAnimator = ValueAnimator.ofInt(mBinding.swipeLayout.paddingTop, 0)
    valueAnimator!!.addUpdateListener { animator ->
      mBinding.swipeLayout.setPadding(0, animator.animatedValue as Int, 0, 0)
    }
    valueAnimator!!.interpolator = DecelerateInterpolator()
    valueAnimator!!.setDuration(300)
    valueAnimator!!.start()

  }

  /**
   * Cancels the animator and drops its listener so that no update touches the views once the
   * fragment is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (valueAnimator != null) {
      valueAnimator!!.cancel()
      valueAnimator!!.removeAllUpdateListeners()
    }
  }

  override fun doAfterAnim() {
    // The role label and the edit icon both open the picker, and only when role options exist.
    mBinding.tvBusiness.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v : View?) {
        if (mExpandRoleBean != null && mExpandRoleBean!!.options != null && mExpandRoleBean!!.options!!.isNotEmpty()) {
          onRole()
        }
      }
    })
    mBinding.ivEdit.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v : View?) {
        if (mExpandRoleBean != null && mExpandRoleBean!!.options != null && mExpandRoleBean!!.options!!.isNotEmpty()) {
          onRole()
        }
      }
    })

    // Starts two independent chains: role, then QR, then templates, and the card-profit flag, then
    // the card tabs.
    mPresenter!!.expandRole()
    mPresenter!!.isCardProfit()
  }

  fun getShareBean() : ShareBean {
    return mShareBean!!
  }

  /**
   * Index is a template's position. An index outside mList throws.
   */
  fun getTemplate(index : Int) : TemplateInfo {
    return mList[index]
  }

  override fun onPartnerShareQRCodeFailed() {
    if (mDialog != null)
      mDialog!!.dismiss()
  }

  /**
   * Draws a 210dp QR code for registereUrl. When the user may not create sub-partners, the code is
   * blurred with radius 40 and a red notice is shown. hasInit makes functionShow run only after
   * the first success, so later role changes only redraw the code.
   */
  override fun onPartnerShareQRCodeSucc(shareBean : ShareBean) {
    mShareBean = shareBean
    mBinding.tvInvite.text = UserSession.userInfo.AGENT_NO
    val userInfoModel = UserSession.userInfo.userInfoModel!!
    var bitmap : Bitmap
    if (!userInfoModel.getAllowCreateSub()) {

      mBinding.tvQr.setTextColor(AppContext.topActivity!!.resources.getColor(R.color.red_4998f6))
      mBinding.tvQr.text = "拓展合作方超限,不支持继续拓展"
      bitmap = Blurs.fastBlur(
        AppContext.topActivity,
        QRCodeUtil.createQRCodeBitmap(shareBean.registereUrl, DimensionUtil.dpToPx(210), DimensionUtil.dpToPx(210)),
        40
      )
    } else {
      mBinding.tvQr.setTextColor(AppContext.topActivity!!.resources.getColor(R.color.black_3))
      mBinding.tvQr.text = "扫码注册"
      bitmap = QRCodeUtil.createQRCodeBitmap(shareBean.registereUrl, DimensionUtil.dpToPx(210), DimensionUtil.dpToPx(210))

    }
    mBinding.ivQrc.setImageBitmap(bitmap)
    if (!hasInit) {
      hasInit = true
      val map = TreeMap<String, Int>()
      map.put("functionType", 2)
      mPresenter!!.functionShow(map)
    }
  }

  override fun onPartnerShareQRCodeFinish() {}
  override fun onFunctionShowSucc(b : Boolean) {
    // True shows the expansion section and requests the templates, passing the dialog along. False
    // hides it and closes the dialog here.
    mBinding.rlExpand.visibility = if (b) View.VISIBLE else View.GONE
    mBinding.nsView.visibility = if (b) View.VISIBLE else View.GONE

    if (b) {
      mPresenter!!.expandPosTemplate(mDialog!!)
    } else {
      mDialog?.dismiss()
    }
  }

  override fun onTemplateFailed() {
    if (mDialog != null)
      mDialog!!.dismiss()
  }

  override fun onTemplateSucc(list : List<TemplateInfo>) {
    // The list is replaced before initViewPager, which reads it by index.
    mList.clear()
    mList.addAll(list)
    initViewPager()
  }

  override fun onTemplateFinish() {}

  override fun onCardProfitSucc(jsonObject : JsonObject) {
    val message = jsonObject.get("message")
    // The "message" member is read as a boolean, and only true sets up the card tabs.
    if (message.asBoolean) {
      initCardType()
    }
  }

  override fun onCardProfitFinish() {}

  /**
   * Each CostBean is a group. A first pass pulls its commissionAll item into mCommissionAll using
   * valueCurrent and replaces null value, ownValue and ownValueUnit with "0", "" and "". A HEADER
   * row is then added, POWER items go to the switches and every other item becomes a row. Example:
   * two groups of three ordinary items give 8 rows, two headers and six items.
   */
  override fun onCardCommissionSucc(costBeans : ArrayList<CostBean>) {

    if (costBeans.isNotEmpty()) {
      mCostList.clear()
      mEditAble = false
      var costList : MutableList<CostBean.DataBean>? = null

      for (costWashBean in costBeans) {
        for (dataBean in costWashBean.data) {
          // Stops at the first commissionAll in the group. A later group that has one replaces
          // mCommissionAll.
          if (dataBean.field != "commissionAll") continue
          else {
            dataBean.value = dataBean.valueCurrent
            mCommissionAll = CostWashBean().also {
              it.originValue = dataBean.value
              it.title = dataBean.title
              it.close = dataBean.close
              it.field = dataBean.field
              it.ownValueUnit = dataBean.ownValueUnit
              it.max = dataBean.max
              it.min = dataBean.min
              it.open = dataBean.open
              it.ownValue = dataBean.ownValue
              it.type = dataBean.type
              it.value = dataBean.value
              it.unit = ""
              it.disable = dataBean.disable
              it.point = dataBean.point
              it.remark = dataBean.remark
              it.isOnEdit = true
            }
            if (mCommissionAll!!.value == null)
              mCommissionAll!!.value = "0"
            if (mCommissionAll!!.ownValue == null)
              mCommissionAll!!.ownValue = ""
            if (mCommissionAll!!.ownValueUnit == null)
              mCommissionAll!!.ownValueUnit = ""
            break

          }
        }

        mCostList.add(CostWashBean().also {
          it.type = CostWashBean.HEADER
          it.needBackground = false

        }) //头
        costList = costWashBean.data
        for (dataBean in costList) {
          when (dataBean.type) {
            "POWER" -> {
              // commissionDaySettle drives the day switch, and any other POWER field drives the
              // income switch. Each switch is hidden behind its yes/no label until edit mode.
              when (dataBean.field) {
                "commissionDaySettle" -> {
                  mBinding.tvDay.text = dataBean.title
                  mBinding.swDay.isChecked = dataBean.value == dataBean.open
                  mBinding.tvSwDay.text = if (mBinding.swDay.isChecked) "是" else "否"
                  mBinding.swDay.visibility = View.GONE
                  mBinding.tvSwDay.visibility = View.VISIBLE
                  setCheckBtn(dataBean, mBinding.swDay, mBinding.tvSwDay)

                }

                else -> {
                  mBinding.tvIncome.text = dataBean.title
                  mBinding.swIncome.isChecked = dataBean.value == dataBean.open
                  mBinding.tvSwIncome.text = if (mBinding.swIncome.isChecked) "是" else "否"
                  mBinding.swIncome.visibility = View.GONE
                  mBinding.tvSwIncome.visibility = View.VISIBLE
                  setCheckBtn(dataBean, mBinding.swIncome, mBinding.tvSwIncome)
                }
              }

            }

            else -> {
              // Current values replace the stored ones before the row is built, so originValue and
              // value both start at the current setting.
              dataBean.value = dataBean.valueCurrent
              dataBean.ownValue = dataBean.ownValueCurrent
              // commissionAll is left out here because the edit toggle inserts mCommissionAll
              // itself.
              if (dataBean.field != "commissionAll")
                mCostList.add(CostWashBean().also {
                  it.originValue = dataBean.value
                  it.title = dataBean.title
                  it.close = dataBean.close
                  it.field = dataBean.field
                  it.ownValueUnit = dataBean.ownValueUnit
                  it.max = dataBean.max
                  it.min = dataBean.min
                  it.open = dataBean.open
                  it.type = dataBean.type
                  it.ownValue = dataBean.ownValue
                  it.value = dataBean.value
                  it.unit = dataBean.unit
                  it.disable = dataBean.disable
                  it.point = dataBean.point
                  it.remark = dataBean.remark
                })
            }
          }
        }
      }
      // A null tag means setCheckBtn never ran for that switch. With neither switch, the whole
      // switch card is hidden. With only one, its row and the vSw separator are hidden.
      if (mBinding.swDay.tag == null && mBinding.swIncome.tag == null) {
        //无收益配置
        mBinding.swCard.visibility = View.GONE
      } else {
        if (mBinding.swDay.tag == null) {
          mBinding.swDay.visibility = View.GONE
          mBinding.tvDay.visibility = View.GONE
          mBinding.tvSwDay.visibility = View.GONE
          mBinding.vSw.visibility = View.GONE
        } else if (mBinding.swIncome.tag == null) {
          mBinding.swIncome.visibility = View.GONE
          mBinding.tvIncome.visibility = View.GONE
          mBinding.tvSwIncome.visibility = View.GONE
          mBinding.vSw.visibility = View.GONE
        }

      }
      // Runs after the rows exist, so the modify button's enabled state matches the new list size.
      initFooter()
    }
    // Runs even for an empty response, which leaves the old rows in place.
    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
  }

  override fun onCardCommissionFinish() {
    // Ends the pull-to-refresh spinner that initCard or onPutCardCostSucc started.
    mBinding.swipeLayout.finishRefresh(0)

  }

  override fun onCardCommissionFailed() {

  }

  override fun onExpandRoleSucc(expandRoleBean : ExpandRoleBean?) {
    // Without role data, the role row is hidden and the QR code is requested with no parameters.
    if (expandRoleBean == null) {
      mBinding.llRole.visibility = View.GONE
      mPresenter!!.getPartnerShareQRCode(TreeMap<String, String>())
    } else {
      mExpandRoleBean = expandRoleBean
      mBinding.llRole.visibility = View.VISIBLE
      mBinding.tvBusiness.text = expandRoleBean.roleName
      mBinding.tvQr.text = "扫码注册" + expandRoleBean.roleName

      if (expandRoleBean.options != null && expandRoleBean.options!!.isNotEmpty()) {
        for (option in expandRoleBean.options!!) {
          // Marks the current role as checked so the picker opens with it selected.
          if (option.roleId == expandRoleBean.roleId) {
            option.checked = true
          }
        }
      } else {
        // With no options, the edit icon is hidden, and the label's click handler does nothing.
        mBinding.ivEdit.visibility = View.GONE
      }
      val id = expandRoleBean.roleId
      val map = TreeMap<String, String>()
      map.put("roleType", id)
      mPresenter!!.getPartnerShareQRCode(map)


    }
  }

  override fun onExpandRoleFinish() {}

  override fun onExpandRoleFailed() {
    if (mDialog != null)
      mDialog!!.dismiss()
  }

  override fun onPutCardCostSucc() {
    // After a save, the list reloads from the server, which rebuilds the rows and returns to view
    // mode.
    mBinding.swipeLayout.autoRefresh(0)

  }
}
