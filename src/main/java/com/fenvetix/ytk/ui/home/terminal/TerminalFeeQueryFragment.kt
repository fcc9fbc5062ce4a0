/*
 * Shows a paged, filterable log of terminal fee changes and connects the filter dropdowns, the
 * search box and pull-to-refresh to FeeQueryPresenter, which answers through the FeeQueryView
 * callbacks. A refresh first loads any dictionary that is still missing. The status dictionary is
 * needed in every mode, and the type dictionary only when the parent TerminalFeeFragment reports
 * isEsim. Outstanding requests are counted in mCount, so the log query runs once, after the last
 * one succeeds. Each query reads the shared filter state mStatus, mType and the search text, plus
 * the page held by the LoadMoreRecyclerView; page 0 replaces mList and later pages append to it.
 * Two AnimatorUtil instances slide the status and type dropdowns, and opening one closes the
 * other.
 */
package com.fenvetix.ytk.ui.home.terminal

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.FeeQueryAdapter
import com.fenvetix.ytk.adapter.QueryDictionaryAdapter
import com.fenvetix.ytk.databinding.FragmentTerminalFeeQueryBinding
import com.fenvetix.ytk.presenter.impl.FeeQueryPresenter
import com.fenvetix.ytk.resp.DictionaryBean
import com.fenvetix.ytk.resp.FeeLogBean
import com.fenvetix.ytk.util.AnimatorUtil
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.RewardQueryModel
import com.fenvetix.ytk.views.FeeQueryView
import com.velrorio.base.BaseFragment
import app.callback.ViewBinder
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList
import java.util.TreeMap

/**
 * 费率变更查询
 * */
class TerminalFeeQueryFragment : BaseFragment<FragmentTerminalFeeQueryBinding, RewardQueryModel>()
	, FeeQueryView {

	/**
	 * Created in doAfterAnim; every request path dereferences it with !!, so doAfterAnim must run
	 * before any refresh, load-more or search.
	 */
	var mPresenter: FeeQueryPresenter? = null
	/**
	 * Dictionary requests still outstanding; the refresh handler sets it and onDictionarySucc
	 * decrements it, firing the log query once it reaches zero or below.
	 */
	var mCount = 0
	/**
	 * Selected status dictId, sent as the "status" query parameter; it is also rewritten whenever
	 * a checked status row is bound.
	 */
	var mStatus = ""
	/**
	 * Selected type dictId, sent only in isEsim mode; it is set to the "WHOLE" entry when the type
	 * dictionary arrives.
	 */
	var mType = ""
	//持有变更状态列表
	var mStatusList = ArrayList<DictionaryBean>()
	/**
	 * Backs rvType1; the refresh handler fetches the type dictionary only while this is empty and
	 * isEsim holds.
	 */
	var mTypeList = ArrayList<DictionaryBean>()
	//持有查询变更明细集合
	var mList = ArrayList<FeeLogBean.ContentBean>()
	/**
	 * Drives the status dropdown and is created lazily on the first ll_status tap, which is why
	 * the touch handler null-checks it.
	 */
	var mAnimatorUtil: AnimatorUtil? = null
	var mTypeAnimatorUtil: AnimatorUtil? = null

	override fun onDictionaryFailed(code: String?) {
		mBinding.recyclerView.setError(true)
	}

	override fun onDictionarySucc(dictId: String, dictionaryBeans: MutableList<DictionaryBean>) {
		// A "posChangeStatus" response rebuilds the status list; any other dictId is treated as
		// the type dictionary.
		if ("posChangeStatus" == dictId) {
			//析出state的选中状态和列表数据
			mStatusList.clear()
			//需要添加一个‘全部’数据
			mStatusList.add(DictionaryBean("", "全部"))
			mStatusList.addAll(dictionaryBeans)
			//生成列表
			mBinding.rvType.layoutManager = LinearLayoutManager(context)
			mBinding.rvType.adapter = QueryDictionaryAdapter(mStatusList, R.layout.item_layout_status, object : ViewBinder<DictionaryBean> {
				override fun onBindView(bean: DictionaryBean, view: View, position: Int) {
					val tv: TextView = view.findViewById(R.id.tv_title)
					val iv: ImageView = view.findViewById(R.id.iv_selected)
					tv.text = bean.dictName
					// A checked row writes its dictId into mStatus during binding, so each rebind
					// after notifyDataSetChanged keeps the query filter in step with the visible
					// tick.
					if(bean.checked) {
						//赋值state请求查询
						mStatus = bean.dictId
						iv.setImageResource(R.mipmap.icon_success)
					}else{
						iv.setImageDrawable(null)
					}
					view.setOnClickListener(object : View.OnClickListener {
						override fun onClick(v: View?) {
							//清除选中
							for (item in mStatusList) {
								item.checked = false
							}
							//选中当前点击
							mStatus = bean.dictId
							bean.checked = true
							// The autoRefresh(0) below re-enters the refresh handler, which
							// reloads page 0 with the new mStatus.
							mBinding.tvStatus.text = bean.dictName
							//刷新列表
							mBinding.rvType.adapter!!.notifyDataSetChanged()
							//收起动画
							mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, -mBinding.rvType.height.toFloat(), false
								, object : AnimatorUtil.TranslateEndCallback {
									override fun onTranslateEndCallback(isRun: Boolean) {
										// When the callback reports isRun false, rvType is set
										// back to VISIBLE and its rlSelector container is hidden,
										// ready for the next open.
										if (!isRun) {
											mBinding.rvType.visibility = View.VISIBLE
											mBinding.rlSelector.visibility = View.GONE
										}
									}
								})
							//执行查询条件
							mBinding.swipeLayout.autoRefresh(0)
						}
					})
				}
			})
		}else {
			//数据回调
			mTypeList.clear()
			mTypeList.addAll(dictionaryBeans)
			//赋值默认选中项
			for(item in mTypeList){
				// The entry with dictId "WHOLE" becomes the default selection; if no entry
				// matches, mType keeps its previous value.
				if ("WHOLE" == item.dictId) {
					item.checked = true
					mType = item.dictId
				}
			}
			//生成列表
			mBinding.rvType1.layoutManager = LinearLayoutManager(context)
			mBinding.rvType1.adapter = QueryDictionaryAdapter(mTypeList, R.layout.item_layout_status, object : ViewBinder<DictionaryBean> {
				override fun onBindView(bean: DictionaryBean, view: View, position: Int) {
					val tv: TextView = view.findViewById(R.id.tv_title)
					val iv: ImageView = view.findViewById(R.id.iv_selected)
					tv.text = bean.dictName
					// Same binding rule as the status list: a checked row pushes its dictId into
					// mType.
					if(bean.checked) {
						//赋值type请求查询
						mType = bean.dictId
						iv.setImageResource(R.mipmap.icon_success)
					}else{
						iv.setImageDrawable(null)
					}
					view.setOnClickListener(object : View.OnClickListener {
						override fun onClick(v: View?) {
							//清除选中
							for (item in mTypeList) {
								item.checked = false
							}
							//选中当前点击
							mType = bean.dictId
							bean.checked = true
							// After the type changes, the tick is redrawn, the dropdown collapses
							// and autoRefresh(0) queries page 0 with the new mType.
							mBinding.tvType.text = bean.dictName
							//刷新列表
							mBinding.rvType1.adapter!!.notifyDataSetChanged()
							//收起动画
							mTypeAnimatorUtil!!.translateTypeAnim(mBinding.rvType1, mBinding.ivType, mBinding.rvType1.translationY, -mBinding.rvType1.height.toFloat(), false
								, object : AnimatorUtil.TranslateEndCallback {
									override fun onTranslateEndCallback(isRun: Boolean) {
										if (!isRun) {
											mBinding.rvType1.visibility = View.VISIBLE
											mBinding.rlType.visibility = View.GONE
										}
									}
								})
							//执行查询条件
							mBinding.swipeLayout.autoRefresh(0)
						}
					})
				}
			})
		}

		//两个列表一个新请求回调为0再去请求全部数据
		mCount--
		if(mCount <= 0) {
			//执行一次查询
			mBinding.recyclerView.setError(false)
			// Example in isEsim mode: with both lists empty, the refresh handler sets mCount to 2.
			// The first success drops it to 1 and waits; the second drops it to 0 and loads page 0
			// of the log.
			mBinding.recyclerView.setPage(0)
			rewardChangeLog()
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun doAfterAnim() {
		// Built first because the refresh and load-more listeners registered below both call it.
		mPresenter = FeeQueryPresenter(this)

		SwipeUtil.initHeader(mBinding.header)
		//添加查询输入框监听
		addSearchListener()
		//给下拉刷新控件设置监听函数
		mBinding.swipeLayout.setEnableLoadMore(false)
		// Either fetches the missing dictionaries and returns, leaving the query to
		// onDictionarySucc, or queries page 0 directly.
		mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
			override fun onRefresh(refreshlayout: RefreshLayout) {
				//状态为空先请求状态列表
				if(mStatusList.size == 0 || (mTypeList.size == 0 && (parentFragment as TerminalFeeFragment).isEsim)) {
					// Zeroed before counting so a value left from an earlier round cannot hold
					// back the query.
					mCount = 0
					if (mStatusList.size == 0) {
						mCount = 1
						mPresenter!!.getDictionary("posChangeStatus", mBinding.swipeLayout)
					}
					if (mTypeList.size == 0 && (parentFragment as TerminalFeeFragment).isEsim) {
						// This adds to the current count rather than setting it. The count is
						// reset to zero above, so it covers only the requests made here.
						mCount++
						mPresenter!!.getDictionary("E-SIM", mBinding.swipeLayout)
					}
					// No log query here; it runs from onDictionarySucc once every requested
					// dictionary has arrived.
					return;
				}else{
					//执行刷新的查询条件
					mBinding.recyclerView.setPage(0)
					// Re-enabled on each direct refresh because onFeeChangeLogSucc switches
					// load-more off when a page comes back short.
					mBinding.recyclerView.setLoadMoreEnable(true)
					rewardChangeLog()
				}
			}
		})

		//设置RecyclerView的LayoutManager
		mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
		//设置适配器
		mBinding.recyclerView.adapter = FeeQueryAdapter(mList, R.layout.item_common_query, object : ViewBinder<FeeLogBean.ContentBean> {
			// Rows are recycled, so every text, color and listener is set or cleared on each bind.
			override fun onBindView(bean: FeeLogBean.ContentBean, view: View, position: Int) {
				val tv1: TextView = view.findViewById(R.id.tv_1)
				val tv2: TextView = view.findViewById(R.id.tv_2)
				val tv3: TextView = view.findViewById(R.id.tv_3)
				val tv4: TextView = view.findViewById(R.id.tv_4)
				//设置数据
				tv1.setText(bean.posSn)
				tv2.setText(bean.createTimeTrans)
				// The trailing ">" and the full-length underline mark the type text as tappable.
				val span = SpannableString(bean.typeTrans + ">")
				span.setSpan(UnderlineSpan(), 0, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
				tv4.text = span
				//可点击查看变更详情
				if (!TextUtils.isEmpty(bean.remark)) {
					// The dialog shows the agent number and agent name, each only if non-empty,
					// followed by the remark; it cannot be cancelled without the confirm button.
					tv4.setOnClickListener(object : View.OnClickListener {
						override fun onClick(v: View?) {
							var msg = ""
							if (!TextUtils.isEmpty(bean.agentNo)) {
								msg += "变更人编号:  ${bean.agentNo}\n"
							}
							if (!TextUtils.isEmpty(bean.agentName)) {
								msg += "变更人名称:  ${bean.agentName}\n"
							}
							msg += bean.remark

							MaterialDialog(context!!)
								.title(null, "变更内容")
								.message(null, msg)
								.positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
								.lifecycleOwner(activity!!)
								.cornerRadius(DisplayUtil.dp2px(2), null)
								.cancelable(false)
								.show()
						}
					})
				}else{
					// Cleared so a recycled row does not keep the previous record's dialog.
					tv4.setOnClickListener(null)
				}
				tv1.setOnClickListener(object : View.OnClickListener {
					override fun onClick(v: View?) {
						//复制序列号到剪贴板
						val cm = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
						// Copies posSn as plain text with a null label.
						val myClip = ClipData.newPlainText(null, bean.posSn)
						cm.setPrimaryClip(myClip)
						ToastUtil.show("序列号已复制到剪贴板")
					}
				})
				// Reset before the lookup so a status that matches no dictionary entry shows blank
				// default-colored text instead of the recycled row's leftovers.
				tv3.setOnClickListener(null)
				tv3.text = ""
				tv3.setTextColor(Color.parseColor("#333333"))
				// The status label comes from the status dictionary rather than from the record.
				// Entries with an empty dictId are skipped, and the first entry whose dictId
				// matches wins.
				for (item in mStatusList) {
					if (TextUtils.isEmpty(item.dictId))
						continue

					if (bean.status == item.dictId) {
						// ING and PENDING are grey and SUCC is green; any other matching status,
						// FAIL aside, keeps the blank reset text.
						if ("ING" == bean.status) {
							tv3.text = item.dictName
							tv3.setTextColor(Color.parseColor("#999999"))
						} else if ("SUCC" == bean.status) {
							tv3.text = item.dictName
							tv3.setTextColor(Color.parseColor("#6DD400"))
						} else if ("PENDING" == bean.status) {
							tv3.text = item.dictName
							tv3.setTextColor(Color.parseColor("#999999"))
						} else if ("FAIL" == bean.status) {
							// FAIL is shown in red, underlined with ">"; it opens the reason
							// dialog only when a reason is present.
							val span = SpannableString(item.dictName + ">")
							span.setSpan(UnderlineSpan(), 0, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
							tv3.text = span
							tv3.setTextColor(Color.parseColor("#FF0000"))
							if (!TextUtils.isEmpty(bean.reason)) {
								tv3.setOnClickListener(object : View.OnClickListener {
									override fun onClick(v: View?) {
										MaterialDialog(context!!)
											.title(null, "提示")
											.message(null, bean.reason)
											.positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
											.lifecycleOwner(activity!!)
											.cornerRadius(DisplayUtil.dp2px(2), null)
											.cancelable(false)
											.show()
									}
								})
							}
						}
						break
					}
				}
			}
		})

		//触发刷新并配置加载更多
		mBinding.swipeLayout.autoRefresh(0)
		// The list's own refresh is off because pull-to-refresh belongs to swipeLayout.
		mBinding.recyclerView.setRefreshEnable(false)
		mBinding.recyclerView.setLoadMoreEnable(true)
		mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
			override fun onLoadMore() {
				// Example: while on page 2, load-more requests page 3, and onFeeChangeLogSucc
				// appends those rows because the page is not 0.
				mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
				//请求翻页接口
				rewardChangeLog()
			}

			override fun onRefresh() {

			}
		})

		//触摸背景时收起状态下拉框
		mBinding.vBg.setOnTouchListener(object : View.OnTouchListener {
			// Returns false, so the touch is never consumed and the view's own touch handling
			// still runs.
			override fun onTouch(v: View?, event: MotionEvent): Boolean {
				//判断下拉框是否展开
				if (mBinding.rlSelector.visibility == View.VISIBLE) {
					//触摸点在背景内时收起下拉框
					if (isTouchPointInView(v, event.rawX, event.rawY) && mAnimatorUtil != null) {
						//收起动画
						mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, -mBinding.rvType.height.toFloat(), false
							, object : AnimatorUtil.TranslateEndCallback {
								override fun onTranslateEndCallback(isRun: Boolean) {
									if (!isRun) {
										mBinding.rvType.visibility = View.VISIBLE
										mBinding.rlSelector.visibility = View.GONE
									}
								}
							})
					}
				}
				return false
			}
		})

		//触摸背景时收起类型下拉框
		mBinding.vTypeBg.setOnTouchListener(object : View.OnTouchListener {
			override fun onTouch(v: View?, event: MotionEvent): Boolean {
				//判断下拉框是否展开
				if (mBinding.rlType.visibility == View.VISIBLE) {
					//触摸点在背景内时收起下拉框
					if (isTouchPointInView(v, event.rawX, event.rawY) && mTypeAnimatorUtil != null) {
						//收起动画
						mTypeAnimatorUtil!!.translateTypeAnim(mBinding.rvType1, mBinding.ivType, mBinding.rvType1.translationY, -mBinding.rvType1.height.toFloat(), false
							, object : AnimatorUtil.TranslateEndCallback {
								override fun onTranslateEndCallback(isRun: Boolean) {
									if (!isRun) {
										mBinding.rvType1.visibility = View.VISIBLE
										mBinding.rlType.visibility = View.GONE
									}
								}
							})
					}
				}
				return false
			}
		})

		//设置监听
		mBinding.llStatus.setOnClickListener(this)
		// ll_type gets a click listener only in isEsim mode, so the type dropdown cannot be opened
		// otherwise.
		if((parentFragment as TerminalFeeFragment).isEsim)
			mBinding.llType.setOnClickListener(this)
		//自动刷新一次
		mBinding.swipeLayout.autoRefresh()
	}

	/**
	 * Hit test in screen coordinates with inclusive edges. Example: a view at screen (0, 300)
	 * measuring 1080x900 spans y 300..1200, so a touch at rawY 1250 falls outside.
	 */
	internal fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
		if (view == null)
			return false
		val location = IntArray(2)
		view.getLocationOnScreen(location)
		val left = location[0]
		val top = location[1]
		val right = left + view.measuredWidth
		val bottom = top + view.measuredHeight
		return top <= y && y <= bottom && left <= x && x <= right
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		when (v!!.id) {
			R.id.ll_status -> {
				if (mAnimatorUtil == null)
					// The first tap both creates the animator and opens the dropdown.
					mAnimatorUtil = AnimatorUtil()
				//点击
				if (mBinding.rlType.visibility == View.VISIBLE) {
					//收起类型下拉框
					mTypeAnimatorUtil?.translateTypeAnim(mBinding.rvType1, mBinding.ivType, mBinding.rvType1.translationY, -mBinding.rvType1.height.toFloat(), false
						, object : AnimatorUtil.TranslateEndCallback {
							override fun onTranslateEndCallback(isRun: Boolean) {
								if (!isRun) {
									mBinding.rvType1.visibility = View.VISIBLE
									mBinding.rlType.visibility = View.GONE
								}
							}
						})
				}
				// The other dropdown has just been closed, so after this toggle at most one
				// dropdown is expanded.
				if (mBinding.rlSelector.visibility == View.VISIBLE) {
					//收起动画
					mAnimatorUtil!!.translateTypeAnim(
						mBinding.rvType,
						mBinding.ivStatus,
						mBinding.rvType.translationY,
						-mBinding.rvType.height.toFloat(),
						false,
						object : AnimatorUtil.TranslateEndCallback {
							override fun onTranslateEndCallback(isRun: Boolean) {
								if (!isRun) {
									mBinding.rvType.visibility = View.VISIBLE
									mBinding.rlSelector.visibility = View.GONE
								}
							}
						})
				} else {
					// The container is shown first, then rvType slides from one full height above
					// into place at translation 0.
					mBinding.rlSelector.visibility = View.VISIBLE
					//开始动画
					mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus
						, -mBinding.rvType.height.toFloat(), 0.toFloat()
						, true, null)
				}
			}

			R.id.ll_type -> {
				if (mTypeAnimatorUtil == null)
					// Mirrors ll_status for the type dropdown: it closes the status dropdown if
					// open, then toggles this one.
					mTypeAnimatorUtil = AnimatorUtil()
				//点击
				if (mBinding.rlSelector.visibility == View.VISIBLE) {
					//收起状态下拉框
					mAnimatorUtil?.translateTypeAnim(
						mBinding.rvType,
						mBinding.ivStatus,
						mBinding.rvType.translationY,
						-mBinding.rvType.height.toFloat(),
						false,
						object : AnimatorUtil.TranslateEndCallback {
							override fun onTranslateEndCallback(isRun: Boolean) {
								if (!isRun) {
									mBinding.rvType.visibility = View.VISIBLE
									mBinding.rlSelector.visibility = View.GONE
								}
							}
						})
				}
				if (mBinding.rlType.visibility == View.VISIBLE) {
					//收起动画
					mTypeAnimatorUtil!!.translateTypeAnim(mBinding.rvType1, mBinding.ivType, mBinding.rvType1.translationY, -mBinding.rvType1.height.toFloat(), false
						, object : AnimatorUtil.TranslateEndCallback {
							override fun onTranslateEndCallback(isRun: Boolean) {
								if (!isRun) {
									mBinding.rvType1.visibility = View.VISIBLE
									mBinding.rlType.visibility = View.GONE
								}
							}
						})
				} else {
					mBinding.rlType.visibility = View.VISIBLE
					//开始动画
					mTypeAnimatorUtil!!.translateTypeAnim(mBinding.rvType1, mBinding.ivType, -mBinding.rvType1.height.toFloat(), 0.toFloat(), true, null)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The listener removes itself, so the padding reset runs only on the first layout pass.
		mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
				mBinding.llLayout.setPadding(0, 0, 0, 0)
			}
		})

		if((parentFragment as TerminalFeeFragment).isEsim)
			// Only the type arrow is shown here; the type dropdown itself is enabled by the click
			// listener registered in doAfterAnim.
			mBinding.ivType.visibility = View.VISIBLE
	}

	override fun onDictionaryFinish() {
	}

	/**
	 * Page 0 replaces mList; any later page first ends the load-more state, then appends.
	 */
	override fun onFeeChangeLogSucc(logBeans: FeeLogBean) {
		if (logBeans.content != null) {
			//判断是否为首页
			if (mBinding.recyclerView.getPage() == 0)
				mList.clear()
			else
				mBinding.recyclerView.loadMoreComplete()
			mList.addAll(logBeans.content)
		}else{
			// A null result still clears page 0, so stale rows from an earlier filter disappear.
			if (mBinding.recyclerView.getPage() == 0)
				mList.clear()
			mBinding.recyclerView.loadMoreComplete()
		}
		mBinding.recyclerView.adapter!!.notifyDataSetChanged()
		// Returns to the top after a fresh first page, because the rows were replaced rather than
		// appended.
		if (mBinding.recyclerView.getPage() == 0) {
			//列表滑动到0位置
			mBinding.recyclerView.scrollToPosition(0)
		}
		//判断查询数据不能铺满一页时，关闭加载更多布局
		if (logBeans.content == null || logBeans.content.isEmpty() || logBeans.content.size < mBinding.recyclerView.getPageSize()) {
			// Example: with a page size of 10, a reply with 7 rows turns load-more off until the
			// next direct refresh turns it back on.
			mBinding.recyclerView.setLoadMoreEnable(false)
		}
	}

	override fun onFeeChangeLogFinish() {
		// Ends both the pull-to-refresh spinner and the load-more footer, whichever one started
		// the request.
		mBinding.swipeLayout.finishRefresh(0)
		mBinding.recyclerView.loadMoreComplete()
	}

	/**
	 * 查询数据
	 * */
	private fun rewardChangeLog() {
		// A TreeMap iterates its keys in sorted order, so the parameters run page, posSn, size,
		// status, type.
		val map: MutableMap<String, String> = TreeMap()
		map["page"] = mBinding.recyclerView.getPage().toString()
		map["size"] = mBinding.recyclerView.getPageSize().toString()
		// The search text is sent as typed, so an empty box sends an empty posSn.
		map["posSn"] = mBinding.etQuery.text.toString()
		map["status"] = mStatus
		if((parentFragment as TerminalFeeFragment).isEsim)
			map["type"] = mType
		mPresenter!!.rewardChangeLog(map, mBinding.swipeLayout, mBinding.recyclerView)
	}

	private fun addSearchListener() {
		mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
			// Reacts to the search action or to the Enter key; event may be null for editor
			// actions, hence the null check. Returning true consumes the key.
			override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
				// 判断是否是搜索键或回车键
				if (actionId == EditorInfo.IME_ACTION_SEARCH ||
							(event != null && event.keyCode == KeyEvent.KEYCODE_ENTER))
				{
					//隐藏输入法
					hideKeyboard()
					//执行一次查询
					mBinding.swipeLayout.autoRefresh(0)
					return true
				}else{
					return false
				}
			}
		})
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_terminal_fee_query
	}

	override fun getVariableId(): Int {
		return BR.rewardQueryModel
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
