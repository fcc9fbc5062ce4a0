/*
 * Builds the pages of a banner carousel of AgentAssistantActivityBean items. Each page is inflated
 * full-size, and its image is fetched with Glide on AppContext.executor, with rounding when
 * mCorner is positive. The result is set as the ImageView background on the UI thread. The
 * ImageView's tag holds the bean last bound, so a download that finishes after the holder has been
 * rebound is dropped. A click opens WebFragment from the top activity's top fragment, passing the
 * bean's htmlUrl and activityTitle.
 */
package com.fenvetix.ytk.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppContext
import app.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.fenvetix.ytk.R
import com.fenvetix.ytk.resp.AgentAssistantActivityBean
import com.velrorio.base.basic.WebFragment
import com.youth.banner.adapter.BannerAdapter
import me.yokeyword.fragmentation.SupportFragment

/**
 * mCorner is a radius in dp; rounding is applied only when it is above zero.
 */
class HomeAddsAdapter(
    data: List<AgentAssistantActivityBean>,
    var mCorner: Int
) :
    BannerAdapter<AgentAssistantActivityBean, HomeAddsAdapter.BannerViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The null root drops the layout's root params, so MATCH_PARENT is set explicitly to fill
        // the banner page.
        val itemView =
            (LayoutInflater.from(parent!!.context).inflate(R.layout.item_home_adds, null) as ViewGroup).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

        return BannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        bean: AgentAssistantActivityBean?,
        position: Int,
        size: Int
    ) {
        // The image is loaded off the main thread and applied as background on the UI thread
        holder!!.imageView.tag = bean
        // For example, mCorner 6 rounds corners by DisplayUtil.dpToPx(6) pixels, truncated to an
        // Int.
        if (mCorner > 0) {

            AppContext.executor.execute {
                // The blocking get() waits for Glide on the executor thread; any exception ends
                // the task and leaves the background unchanged.
                val drawable = try {
                    Glide.with(holder!!.imageView).load(bean!!.imgUrl)
                        .apply(
                            bitmapTransform(
                                RoundedCorners(
                                    DisplayUtil.dpToPx(mCorner).toInt()
                                )
                            )
                        )
                        .submit().get() as Drawable
                } catch (e: Exception) {
                    return@execute
                }
                AppContext.topActivity!!.runOnUiThread {
                    // The tag was set to this bean at bind time; an identity mismatch means the
                    // view now shows another item, so the stale image is ignored.
                    if (holder!!.imageView.tag === bean) {
                        holder!!.imageView.background = drawable
                    }

                }
            }

        } else {
            AppContext.executor.execute {
                val drawable = try {
                    Glide.with(holder!!.imageView).load(bean!!.imgUrl)
                        .submit().get() as Drawable
                } catch (e: Exception) {
                    return@execute
                }
                AppContext.topActivity!!.runOnUiThread {
                    if (holder!!.imageView.tag === bean) {
                        holder!!.imageView.background = drawable
                    }

                }
            }

        }
        // The bundle is built at click time from the captured bean; a null bean puts null values
        // under both keys.
        holder!!.imageView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("keyWebUrl", bean?.htmlUrl)
                putString("key_web_title", bean?.activityTitle)
            }
            // The top fragment is cast to SupportFragment so that WebFragment can be started for a
            // result from it.
            WebFragment.startForResult(AppContext.topActivity!!.topFragment as SupportFragment, bundle)
        }

    }

    /**
     * Unlike the activities adapter, this holder has no bound-item field; the ImageView tag serves
     * that role.
     */
    inner class BannerViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_add)
    }

}
