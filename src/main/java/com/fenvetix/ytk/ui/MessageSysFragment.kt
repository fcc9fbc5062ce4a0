/*
 * Shows a paged list of system notices and lets the user open or delete each one. Pull-to-refresh
 * asks for page 0, and scrolling to the end asks for the next page. Both requests go through the
 * presenter with type SYSTEM, and the presenter reports back through onMessageSucc, which replaces
 * or extends mList. A long press confirms and then deletes a notice, and onNoticeInfoDeleteSucc
 * removes that row. A tap opens a detail page, and the item text is shown with HTML stripped.
 */
package com.fenvetix.ytk.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.callback.ViewBinder
import app.util.DialogUtils
import app.util.DisplayUtil
import app.util.SpanUtil
import app.util.ToastUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.ytk.BR
import com.fenvetix.ytk.R
import com.fenvetix.ytk.adapter.MessageAdapter
import com.fenvetix.ytk.databinding.FragmentMessageTabBinding
import com.fenvetix.ytk.presenter.impl.MessagePresenter
import com.fenvetix.ytk.resp.NoticeInfoMyBean
import com.fenvetix.ytk.util.SwipeUtil
import com.fenvetix.ytk.viewmodel.CommonModel
import com.fenvetix.ytk.views.MessageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap
import java.util.regex.Pattern

class MessageSysFragment : BaseFragment<FragmentMessageTabBinding, CommonModel>(), MessageView {

    /**
     * Created in doAfterAnim, so it is null until then; the listeners' !! calls rely on running
     * after that point.
     */
    var mPresenter: MessagePresenter? = null
    /**
     * Shared with the adapter as its data. It changes only in the presenter callbacks, and each
     * change is followed by notifyDataSetChanged.
     */
    var mList = ArrayList<NoticeInfoMyBean.ContentBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_tab
    }

    override fun getVariableId(): Int {
        return BR.commonModel
    }

    override fun doAfterAnim() {
        mPresenter = MessagePresenter(this);
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh resets paging to page 0 and turns load-more back on, because an
                // earlier short page may have switched it off.
                mBinding.recyclerView.loadMoreEnable = true
                mBinding.recyclerView.page = 0
                val param = TreeMap<String, String>()
                param.put("page", mBinding.recyclerView.page.toString())
                param.put("size", mBinding.recyclerView.pageSize.toString())
                param.put("type", "SYSTEM")
                mPresenter!!.getNoticeInfoMy(param, mBinding.swipeLayout, mBinding.recyclerView);
            }
        })
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        // The binder below captures this formatter, so every row shows only the day of its
        // timestamp.
        var sdf = SimpleDateFormat("yyyy-MM-dd");

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        val mAdapter = MessageAdapter(mList, R.layout.item_message, object : ViewBinder<NoticeInfoMyBean.ContentBean> {
            override fun onBindView(data: NoticeInfoMyBean.ContentBean, contentView: View, position: Int) {
                val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
                val tvTime = contentView.findViewById<TextView>(R.id.tv_time)
                val tvContent = contentView.findViewById<TextView>(R.id.tv_content)

                tvTitle.text = data.title
                // createTime is passed to Date(long), so it is read as milliseconds since the
                // epoch; for example, 0 shows as 1970-01-01 in a UTC time zone.
                tvTime.text = sdf.format(Date(data.createTime))
                tvContent.text = stringdelHTMLTag(data!!.content)

                contentView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情");
                    bundle.putString("keyWebSubTitle", data.title);
                    bundle.putString("keyWebContent", data.content);
                    // The time is taken from the view's text, so the detail page gets the
                    // formatted yyyy-MM-dd string rather than the raw timestamp.
                    bundle.putString("keyWebTime", (tvTime.text as String).toString());
                    bundle.putString("messageId", data.id.toString());
                    // Casting parentFragment requires this fragment to be hosted inside a
                    // SupportFragment; any other parent makes the cast throw.
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle)
                }
                // The content text has its own listener with the same bundle, so tapping the text
                // opens the same detail page.
                tvContent.setOnClickListener{
                    val bundle = Bundle()
                    bundle.putString("key_web_title", "消息详情");
                    bundle.putString("keyWebSubTitle", data.title);
                    bundle.putString("keyWebContent", data.content);
                    bundle.putString("keyWebTime", (tvTime.text as String).toString());
                    bundle.putString("messageId", data.id.toString());
                    MessageWebFragment.newInstance(parentFragment as SupportFragment, bundle);
                }
                contentView.setOnLongClickListener {
                    MaterialDialog(context!!)
                            .title(null, "提示")
                            .message(null, "是否删除此条消息")
                            .negativeButton(null, SpanUtil.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                            .positiveButton(null, SpanUtil.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), { dialog ->
                                val param = TreeMap<String, String>()
                                param.put("id", data.id.toString())
                                // position is the adapter index captured at bind time; after a
                                // successful delete, onNoticeInfoDeleteSucc removes that index
                                // from mList.
                                mPresenter!!.noticeInfoDelete(position, param, DialogUtils.showLoadingDialog(this@MessageSysFragment.fragmentManager))
                            })
                            .lifecycleOwner(activity!!)
                            .cornerRadius(DisplayUtil.dp(2), null)
                            .cancelable(false)
                            .show()
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    true
                }
            }

        })
        mAdapter.setNeedBackground(false);// 设置RecyclerView不需要背景
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {

                // The page number is raised before the request is made, so the first load-more
                // after a refresh asks for page 1.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                val param = TreeMap<String, String>()
                param.put("page", mBinding.recyclerView.page.toString())
                param.put("size", mBinding.recyclerView.pageSize.toString())
                param.put("type", "SYSTEM")
                mPresenter!!.getNoticeInfoMy(param, mBinding.swipeLayout, mBinding.recyclerView);
            }
        })

        // autoRefresh(0) fires the swipe listener straight away, so page 0 loads without any user
        // gesture.
        mBinding.swipeLayout.autoRefresh(0)
        // The list's own refresh is turned off, which is why its onRefresh above is empty;
        // pull-to-refresh is handled only by swipeLayout.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.loadMoreEnable = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onMessageSucc(noticeInfoMyBean: NoticeInfoMyBean) {
        if (noticeInfoMyBean.content != null) {
            // Page 0 means the result of a refresh, so old rows are cleared before the new ones
            // are added; later pages only end the load-more state.
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            else
                mBinding.recyclerView.loadMoreComplete()
            mList.addAll(noticeInfoMyBean.content)
        } else {
            // A missing content list on a refresh leaves the list empty.
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // first refresh, make sure appear at top.
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // 如果接口返回的数据不足于一页，那么没有下一页
        if (noticeInfoMyBean.content == null || noticeInfoMyBean.content.isEmpty() || noticeInfoMyBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.loadMoreEnable = false
            return
        }
    }

    override fun onNoticeInfoDeleteSucc(position: Int, jsonObject: JsonObject) {
        // The row is removed by its bind-time index and the whole list is redrawn; the toast shows
        // the reply's message field.
        mList.removeAt(position)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        val msg = jsonObject["message"]
        ToastUtil.showCenterToast(msg.asString);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself on the first layout pass, so the padding is reset only once.
        mBinding.flLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.flLayout.viewTreeObserver.removeOnGlobalLayoutListener(this);
                mBinding.flLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    // 去除Html标签
    fun stringdelHTMLTag(htmlStr: String): String {
        //定义script的正则表达式
        var scriptRegex = "<script[^>]*?>[\\s\\S]*?<\\/script>"

        //定义style的正则表达式
        var styleRegex = "<style[^>]*?>[\\s\\S]*?<\\/style>"

        //定义HTML标签的正则表达式，去除标签，只提取文字内容
        var htmlRegex = "<[^>]+>"

        //定义HTML转义字符的正则表达式
        var spaceRegex = "&[^;]+;"

        //将<br/>转换成换行
        val regCR = "<br/>"
        // Only the exact text <br/>, in any letter case, becomes a newline; forms such as <br> or
        // <br /> are dropped later by the general tag pass, without a newline.
        var p = Pattern.compile(regCR, Pattern.CASE_INSENSITIVE)
        var m = p.matcher(htmlStr)
        var result = m.replaceAll("\n")

        //过滤script标签
        p = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE)
        m = p.matcher(result)
        result = m.replaceAll("")

        //过滤style标签
        p = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE)
        m = p.matcher(result)
        result = m.replaceAll("")

        //过滤html标签
        p = Pattern.compile(htmlRegex, Pattern.CASE_INSENSITIVE)
        m = p.matcher(result)
        result = m.replaceAll("")

        //过滤空格等
        p = Pattern.compile(spaceRegex, Pattern.CASE_INSENSITIVE)
        m = p.matcher(result)
        // Entities are removed, not decoded. Example: "a<br/><b>b</b>&amp;c" ends as "a\nbc".
        result = m.replaceAll("")

        // trim also removes newlines at either end, such as those produced from a leading or
        // trailing <br/>.
        return result.trim()
    }

}
