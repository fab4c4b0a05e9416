/*
 * Makes one centre-cropped image view per photo when the pager asks for a page, loads the photo's
 * URL through Glide with a placeholder, and removes the view when the pager drops that page.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.Image

/** The host's photos on the activity detail screen, one page each. */
class ImagePagerAdapter(private val images: List<Image>) : PagerAdapter() {

    override fun getCount() = images.size

    /**
     * The page key is the view that instantiateItem returns, so a page matches only that same
     * view.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = AppCompatImageView(container.context)
        imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        Glide.with(container.context).load(images[position].imagesUrl).placeholder(R.drawable.ic_profile_empty)
            .into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The key is the view that instantiateItem added, so casting it back is enough to detach
        // it.
        container.removeView(item as View)
    }
}
