/*
 * Shows a paged list of personal notices (type "PERSON") fetched through MessagePresenter, with
 * pull-to-refresh and load-more, opens a detail screen on tap and deletes a notice after a
 * long-press confirmation. doAfterAnim wires up the swipe layout, recycler view and adapter, then
 * starts the first refresh. The presenter reports back through onMessageSucc and
 * onNoticeInfoDeleteSucc, which update the shared mList and redraw. The recycler view's page
 * counter holds the paging state: refresh resets it to 0, load-more increments it, and
 * onMessageSucc reads it to decide whether to replace or append. Notice text is shown with HTML
 * markup stripped by stringdelHTMLTag.
 */
package com.fenvetix.ytk.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.MessageAdapter
import com.fenvetix.ytk.databinding.FragmentMessageTabBinding
import com.fenvetix.ytk.presenter.impl.MessagePresenter
import com.fenvetix.ytk.resp.NoticeInfoMyBean
import com.fenvetix.ytk.resp.NoticeInfoMyBean.ContentBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.MessageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.callback.ViewBinder
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import me.yokeyword.fragmentation.SupportFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TreeMap
import java.util.regex.Pattern

class MessagePersonalFragment : BaseFragment<FragmentMessageTabBinding, CommonModel>(), MessageView {


    /**
     * Created in doAfterAnim, and every use dereferences it with !!, so the refresh, load-more and
     * delete callbacks rely on doAfterAnim having run first.
     */
    var mPresenter: MessagePresenter? = null

    /**
     * Backing list handed to the adapter; onMessageSucc and onNoticeInfoDeleteSucc change it and
     * then call notifyDataSetChanged.
     */
    var mList = ArrayList<ContentBean>()

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_tab
    }


    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun doAfterAnim() {
        mPresenter = MessagePresenter(this)
        // Pull-to-refresh restarts at page 0 and re-enables load-more, which onMessageSucc may
        // have turned off after a short final page.
        mBinding.swipeLayout.setOnRefreshListener {
            mBinding.recyclerView.setLoadMoreEnable(true)
            mBinding.recyclerView.setPage(0)
            val map = TreeMap<String, String>()
            map["page"] = mBinding.recyclerView.getPage().toString()
            map["size"] = mBinding.recyclerView.getPageSize().toString()
            map["type"] = "PERSON"
            mPresenter!!.getNoticeInfoMy(map, mBinding.swipeLayout, mBinding.recyclerView)
        }
        SwipeUtil.initHeader(mBinding.header)
        // Pages after the first are requested by the recycler view's load-more, not by the swipe
        // layout.
        mBinding.swipeLayout.setEnableLoadMore(false)

        // One formatter serves every row; createTime is passed to Date(long), so it is read as
        // epoch milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd")
        mBinding.recyclerView.layoutManager =
            AnimRFLinearLayoutManager(context)
        val adapter = MessageAdapter(
            mList,
            R.layout.item_message,
            object : ViewBinder<ContentBean> {
                override fun onBindView(bean: ContentBean, view: View, i: Int) {
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val tvTime = view.findViewById<TextView>(R.id.tv_time)
                    val tvContent = view.findViewById<TextView>(R.id.tv_content)
                    tvTitle.text = bean.title
                    tvTime.text = format.format(Date(bean.createTime))
                    // The row shows plain text, while the detail screen receives the raw content
                    // through the bundle.
                    tvContent.text = stringdelHTMLTag(bean.content)
                    // The row and the content text open the same detail screen with identical
                    // bundles, and keyWebTime carries the date already formatted in tvTime.
                    // parentFragment is cast to SupportFragment, so this fragment must be hosted
                    // inside one.
                    view.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("key_web_title", "消息详情")
                        bundle.putString("keyWebSubTitle", bean.title)
                        bundle.putString("keyWebContent", bean.content)
                        bundle.putString("keyWebTime", (tvTime.text as String).toString())
                        bundle.putString("messageId", bean.id.toString())
                        MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                    }

                    tvContent.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("key_web_title", "消息详情")
                        bundle.putString("keyWebSubTitle", bean.title)
                        bundle.putString("keyWebContent", bean.content)
                        bundle.putString("keyWebTime", (tvTime.text as String).toString())
                        bundle.putString("messageId", bean.id.toString())
                        MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                    }


                    // Long-press asks for confirmation, and only the positive button sends the
                    // delete. Returning true consumes the event so the click listener does not
                    // also fire.
                    view.setOnLongClickListener {
                        MaterialDialog(context!!)
                            .title(null, "提示")
                            .message(null, "是否删除此条消息")
                            .negativeButton(
                                null,
                                SpanUtil.colorText(
                                    "取消", context!!.resources.getColor(
                                        R.color.gray_9
                                    )
                                )
                            )
                            .positiveButton(
                                null,
                                SpanUtil.colorText(
                                    "确认", context!!.resources.getColor(
                                        R.color.blue_3A75F3
                                    )
                                )
                            ) { dialog ->
                                val map = TreeMap<String, String>()
                                map["id"] = bean.id.toString()
                                val loadingDialog =
                                    DialogUtils.showLoadingDialog(fragmentManager)
                                // Position i is passed through so onNoticeInfoDeleteSucc can
                                // remove the same index from mList; the loading dialog is handed
                                // to the presenter along with it.
                                mPresenter!!.noticeInfoDelete(
                                    i,
                                    map,
                                    loadingDialog,
                                )
                            }
                            .lifecycleOwner(activity!!)
                            .cornerRadius(DisplayUtil.dpToPx(2), null)
                            .cancelable(false)
                            .show()
                        return@setOnLongClickListener true
                    }
                }
            })
        adapter.setNeedBackground(false)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page advances before the request, so onMessageSucc sees a nonzero page and
                // appends instead of replacing.
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                val map = TreeMap<String, String>()
                map["page"] = mBinding.recyclerView.getPage().toString()
                map["size"] = mBinding.recyclerView.getPageSize().toString()
                map["type"] = "PERSON"
                mPresenter!!.getNoticeInfoMy(
                    map,
                    mBinding.swipeLayout,
                    mBinding.recyclerView
                )
            }

            // Left empty because refreshing comes from the swipe layout; the recycler view's own
            // refresh is disabled below.
            override fun onRefresh() {}
        })
        // Fires the refresh listener set above, which loads the first page.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
    }

    /**
     * Page 0 replaces the list, while later pages append and end the load-more indicator. A null
     * content on page 0 empties the list.
     */
    override fun onMessageSucc(noticeInfoMyBean: NoticeInfoMyBean) {
        if (noticeInfoMyBean.content != null) {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(noticeInfoMyBean.content)
        } else {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than the page size is taken as the last one. With a page size of 10, a
        // response of 7 items disables load-more until the next pull-to-refresh turns it back on.
        if (noticeInfoMyBean.content == null
            || noticeInfoMyBean.content.isEmpty()
            || noticeInfoMyBean.content.size < mBinding.recyclerView.getPageSize()
        ) {
            mBinding.recyclerView.setLoadMoreEnable(false)
            return
        }
    }

    override fun onNoticeInfoDeleteSucc(i: Int, jsonObject: JsonObject) {
        // Removes by the position captured at bind time. The full notifyDataSetChanged rebinds
        // every row, so the positions of later rows stay in step with mList.
        mList.removeAt(i)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // Expects the response to carry a string "message" field, which is shown as the toast
        // text.
        ToastUtil.showCenterToast(jsonObject["message"].asString)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The listener removes itself, so the padding reset runs only once, after the
                // first layout pass.
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.flLayout.setPadding(
                    0, 0, 0,
                    0
                )
            }
        })
    }

    /**
     * Turns HTML into display text in this order: line breaks, then tag removal, then entity
     * removal, then trimming. <br/> is converted before the generic tag pattern runs, because that
     * pattern would otherwise delete it. For example, "a<br/>b" becomes "a\nb" and "<p>Hi</p>"
     * becomes "Hi". Matching ignores case, so "<BR/>" is converted too, while "<br>" without the
     * slash is only removed.
     */
    fun stringdelHTMLTag(htmlStr: String): String {
        //定义script的正则表达式
        val regEx_script = "]*?>[\\s\\S]*?<\\/script>"
        //定义style的正则表达式
        val regEx_style = "]*?>[\\s\\S]*?<\\/style>"
        //定义HTML标签的正则表达式
        val regEx_html = "<[^>]+>"
        //定义一些特殊字符的正则表达式  如：&nbsp;
        val regEx_special = "&[^;]+;"
        //定义换行标签的正则表达式
        val regEx_html1 = "<br/>"
        var str = htmlStr
        val p_special = Pattern.compile(regEx_html1, Pattern.CASE_INSENSITIVE)
        val m_special = p_special.matcher(str)
        str = m_special.replaceAll("\n") //换行标签替换为换行符
        val p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        val m_script = p_script.matcher(str)
        str = m_script.replaceAll("") //过滤script标签

        val p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        val m_style = p_style.matcher(str)
        str = m_style.replaceAll("") //过滤style标签

        val p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val m_html = p_html.matcher(str)
        str = m_html.replaceAll("") //过滤html标签

        // Entities are removed, not decoded. For example, "a&nbsp;b" becomes "ab".
        val p_html1 = Pattern.compile(regEx_special, Pattern.CASE_INSENSITIVE)
        val m_html1 = p_html1.matcher(str)
        str = m_html1.replaceAll("") //过滤特殊字符

        // Trimming also drops newlines produced by a <br/> at the start or end of the content.
        return str.trim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
