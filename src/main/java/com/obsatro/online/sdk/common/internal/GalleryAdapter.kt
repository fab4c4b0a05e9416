/*
 * Shows gallery pictures in a RecyclerView, loading each image with Glide and keeping the checked
 * state on the GalleryPicture objects themselves. In multi-select mode a click toggles that
 * picture's flag, but only while itemSelectionLimitListener returns true. In single-select mode
 * the adapter remembers one selectedPosition and redraws the previous row, so only one checkbox
 * stays ticked. The checkbox and the whole row both route clicks to GalleryViewHolder.handleClick,
 * which updates the state and then reports the adapter position to itemClickListener.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.GalleryPicture
import androidx.core.content.ContextCompat

class GalleryAdapter(
    private val images: ArrayList<GalleryPicture>,
    private val itemClickListener: (Int) -> Unit,
    private val itemSelectionLimitListener: () -> Boolean,
    private val multiSelect: Boolean
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    /**
     * A value of -1 means nothing is selected yet in single-select mode; binding then clears every
     * row's checkbox and flag.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder =
        GalleryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.gallery_item, parent, false)
        )

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {

        val picture = images[position]
        holder.itemView.run {
            Glide.with(context)
                .load(picture.imageUri)
                .into(findViewById<AppCompatImageView>(R.id.ivGallery))

            if (multiSelect) {
                findViewById<CheckBox>(R.id.cbPhoto).isChecked = picture.isChecked
            } else {
                // In single-select mode the camera icon shows only at position 0.
                findViewById<AppCompatImageView>(R.id.ivCamera).visibility =
                    if (holder.adapterPosition == 0) View.VISIBLE
                    else View.GONE
                // A picture with no URI gets a gray background as its placeholder.
                if (picture.imageUri == null) {
                    findViewById<AppCompatImageView>(R.id.ivGallery).setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.gray
                        )
                    )
                }
                // When selectedPosition is 0, row 0 keeps its picture's own flag. A click never
                // ticks row 0, so that flag comes from earlier state.
                if (selectedPosition == -1) {
                    findViewById<CheckBox>(R.id.cbPhoto).isChecked = false
                    picture.isChecked = false
                } else if (selectedPosition == 0 && selectedPosition == holder.adapterPosition) {
                    findViewById<CheckBox>(R.id.cbPhoto).isChecked = picture.isChecked
                } else {
                    // For any other selection, only the row that equals selectedPosition is
                    // ticked, and the model flag is rewritten to match. For example, with
                    // selectedPosition 3, rebinding row 5 clears that row's flag.
                    findViewById<CheckBox>(R.id.cbPhoto).isChecked =
                        selectedPosition == holder.adapterPosition
                    picture.isChecked =
                        selectedPosition == holder.adapterPosition
                }
            }
            findViewById<CheckBox>(R.id.cbPhoto).setOnClickListener {
                holder.handleClick(picture)
            }

            setOnClickListener {
                holder.handleClick(picture)
            }
        }
    }

    override fun getItemCount(): Int = images.size

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun handleClick(picture: GalleryPicture) {
            if (multiSelect) {
                // A false result means the limit is reached, so the click forces the box and the
                // flag off instead of toggling them.
                if (!itemSelectionLimitListener()) {
                    itemView.findViewById<CheckBox>(R.id.cbPhoto).isChecked = false
                    picture.isChecked = false
                } else {
                    picture.isChecked = !picture.isChecked
                }
            } else {
                // The item at position 0 is never ticked by a click.
                if (adapterPosition != 0) {
                    itemView.findViewById<CheckBox>(R.id.cbPhoto).isChecked = true
                    picture.isChecked = true
                }
                // The old selectedPosition is redrawn before it is overwritten.
                if (selectedPosition != adapterPosition) {
                    // The old row is rebound after selectedPosition changes, so it no longer
                    // matches and the bind code unticks it.
                    this@GalleryAdapter.notifyItemChanged(selectedPosition)
                    selectedPosition = adapterPosition
                }
            }
            // This runs on every click in both modes, including clicks on row 0 and rejected
            // multi-select clicks.
            itemClickListener(adapterPosition)
        }
    }
}
