/*
 * Builds the full-size pages of a banner carousel of HomeActivityBean items. Each bind records the
 * bean on its holder. It then runs a background task on AppContext.executor that fetches the
 * bean's image through Glide, rounded or not depending on mCorner, and posts the result to the UI
 * thread as the ImageView background. The recorded bean makes a late result for a holder that has
 * since been rebound get dropped. Clicks pass the bound position to the ItemClickCallback.
 */
package com.fenvetix.ytk.adapter

import android.graphics.drawable.Drawable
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
import com.fenvetix.ytk.listener.ItemClickCallback
import com.fenvetix.ytk.resp.HomeActivityBean
import com.youth.banner.adapter.BannerAdapter

/**
 * mCorner is a corner radius in dp; any value of zero or less turns off rounding.
 */
class HomeActivitiesAdapter(
    data: List<HomeActivityBean>,
    private val itemClickCallback: ItemClickCallback,
    var mCorner: Int
) : BannerAdapter<HomeActivityBean, HomeActivitiesAdapter.BannerViewHolder>(data) {


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // Inflating with a null root discards the layout's own root params, so MATCH_PARENT params
        // are set here to make each page fill the banner.
        val itemView =
            (LayoutInflater.from(parent!!.context).inflate(R.layout.item_home_activity, null) as ViewGroup)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

        return BannerViewHolder(itemView)
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        bean: HomeActivityBean?,
        position: Int,
        size: Int
    ) {
        // The image is loaded off the main thread and applied as background on the UI thread
        holder!!.boundBean = bean
        // For example, mCorner 8 gives a RoundedCorners radius of DisplayUtil.dpToPx(8) truncated
        // to an Int.
        if (mCorner > 0) {

            AppContext.executor.execute {
                // submit().get() blocks this executor thread until Glide finishes, which is why
                // the load is not run on the main thread.
                val drawable = try {
                    Glide.with(holder!!.imageView).load(bean!!.imageUrl)
                        .apply(
                            bitmapTransform(
                                RoundedCorners(
                                    DisplayUtil.dpToPx(mCorner).toInt()
                                )
                            )
                        )
                        .submit().get() as Drawable
                } catch (e: Exception) {
                    // On any failure the task ends and the ImageView keeps whatever background it
                    // already had.
                    return@execute
                }
                AppContext.topActivity!!.runOnUiThread {
                    // Reference equality against boundBean skips the result if this holder was
                    // rebound to another bean while the download ran.
                    if (holder!!.boundBean === bean) holder!!.imageView.background = drawable

                }
            }

        } else {
            AppContext.executor.execute {
                val drawable = try {
                    Glide.with(holder!!.imageView).load(bean!!.imageUrl)
                        .submit().get() as Drawable
                } catch (e: Exception) {
                    return@execute
                }
                AppContext.topActivity!!.runOnUiThread {
                    if (holder!!.boundBean === bean) holder!!.imageView.background = drawable

                }
            }

        }
        // The position is captured at bind time and is reported unchanged on every later click.
        holder!!.imageView.setOnClickListener {
            itemClickCallback.onItemClick(position)

        }



    }

    inner class BannerViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.iv_add)
        /**
         * Written on the binding thread and read in the UI-thread callback to tell stale results
         * from current ones.
         */
        var boundBean: HomeActivityBean? = null
    }
}
