/*
 * Drives a fixed ten-slot photo grid. Slot 0 is a camera tile, slots covered by the list show
 * photos, and slots beyond the list show an empty add-photo tile. The list's first element is a
 * blank placeholder standing in for the camera slot. setUploadImages prepends it and
 * getUploadImages strips it, so callers exchange only real photos. Clicks go out through
 * itemClickListener as action and image pairs. Both list-changing methods submit null, then a
 * fresh copy, then force a full rebind.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.user.Image
import com.ralronex.lavevent.ui.custom.SelectableRoundedImageView
import timber.log.Timber
import androidx.core.content.ContextCompat

class ImageAdapter(
    private val deleteEnabled: Boolean = false,
    val itemClickListener: (Pair<PhotoAction, Image?>) -> Unit,
) : ListAdapter<Image, RecyclerView.ViewHolder>(ImageDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                // The number of real photos, since the placeholder is excluded: a list of size 4
                // gives 3. The icon is pink below 9 photos and gray at 9 or more.
                val cameraPosition = currentList.size - 1
                val cameraHolder = holder as CameraViewHolder
                cameraHolder.itemView
                    .findViewById<AppCompatImageView>(R.id.iconCamera)
                    .setColorFilter(
                        ContextCompat.getColor(
                            cameraHolder.itemView.context,
                            if (cameraPosition < 9) R.color.pink else R.color.gray,
                        ),
                    )

                // The click hands that photo count and this adapter to PositionClickListener.
                holder.itemView.setOnClickListener(PositionClickListener(cameraPosition, this))
            }

            2 -> {
                val addHolder = holder as PhotoViewHolder
                // Ordinary photo slots always show their delete icon.
                addHolder.bind(getItem(position), itemClickListener, true)
            }

            3 -> {
                val addHolderView = (holder as PhotoViewHolder).itemView
                // A recycled holder may have been disabled and filled by bind, so this slot
                // re-enables the view and resets its image. Taps are routed with 11.
                addHolderView.findViewById<SelectableRoundedImageView>(R.id.ivPhoto)
                    .setOnClickListener(ClickRouter(itemClickListener, 11))
                addHolderView
                    .findViewById<SelectableRoundedImageView>(R.id.ivPhoto)
                    .isEnabled = true
                addHolderView
                    .findViewById<SelectableRoundedImageView>(R.id.ivPhoto)
                    .setImageResource(R.drawable.border_dash_line)
            }

            4 -> {
                val editHolder = holder as PhotoViewHolder
                // The slot-1 photo shows delete only if deleteEnabled is set or the list holds
                // more than 2 entries. With size 2, a single photo, it cannot be deleted unless
                // deleteEnabled is set.
                editHolder.bind(
                    getItem(position),
                    itemClickListener,
                    if (deleteEnabled || currentList.size > 2) true else false,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_camera, parent, false)
                CameraViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_add_photo, parent, false)
                PhotoViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_add_photo, parent, false)
                PhotoViewHolder(view)
            }

            4 -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_add_photo, parent, false)
                PhotoViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }

    // 1: camera, 2: photo, 4: first photo, 3: empty slot for adding a photo
    override fun getItemViewType(position: Int): Int = when {
        // Example with a list of size 3, the placeholder plus two photos: position 0 gives 1, 1
        // gives 4, 2 gives 2, and 3 to 9 give 3. With only the placeholder, position 1 falls
        // through to 3.
        position == 0 -> 1
        position < currentList.size && position != 1 -> 2
        position == 1 && currentList.size > 1 -> 4
        else -> 3
    }

    /**
     * The grid always has ten slots whatever the list size, so entries past index 9 are never
     * shown.
     */
    override fun getItemCount(): Int = MAX_IMAGE_COUNT

    fun removeImage(imageName: String) {
        try {
            val currentList = currentList.toMutableList()
            val index = currentList.indexOfFirst { it.imageName == imageName }
            if (index != -1) {
                currentList.removeAt(index)
                // Submitting null first means the new list replaces the old one without a diff.
                // notifyDataSetChanged then also rebinds the empty slots, which lie outside the
                // list.
                submitList(null)
                submitList(ArrayList<Image>(currentList))
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun getUploadImages(): ArrayList<Image> =
        ArrayList<Image>().also { arrayList ->
            arrayList.addAll(currentList)
            // Removes the placeholder; on an empty list, removeAt(0) throws.
            arrayList.removeAt(0)
        }

    fun setUploadImages(uploadImages: ArrayList<Image>) {
        submitList(null)
        submitList(
            ArrayList<Image>().also { arrayList ->
                arrayList.add(Image())
                arrayList.addAll(uploadImages)
            },
        )
        notifyDataSetChanged()
    }

    class CameraViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            imageUri: Image,
            itemClickListener: (Pair<PhotoAction, Image?>) -> Unit,
            isVisible: Boolean,
        ) {
            Glide
                .with(itemView.context)
                .load(imageUri.imagesUrl)
                .placeholder(R.drawable.blure_image)
                .into(itemView.findViewById(R.id.ivPhoto))
            // The photo itself takes no taps; only the delete icon reacts, passing this image and
            // 1 to ClickActionListener.
            itemView.findViewById<SelectableRoundedImageView>(R.id.ivPhoto).isEnabled = false

            itemView.findViewById<AppCompatImageView>(R.id.ivDelete).visibility =
                if (!isVisible) View.INVISIBLE else View.VISIBLE

            itemView
                .findViewById<AppCompatImageView>(R.id.ivDelete)
                .setOnClickListener(ClickActionListener(itemClickListener, imageUri, 1))
        }

        companion object {
            const val defaultViewType = 0
        }
    }

    companion object {
        const val MAX_IMAGE_COUNT = 10
    }

    object ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
        /**
         * Items count as the same only when Image equality holds; contents then compare name, URL
         * and order.
         */
        override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean =
            oldItem.imageName == newItem.imageName &&
                oldItem.imagesUrl == newItem.imagesUrl &&
                oldItem.order == newItem.order
    }
}
