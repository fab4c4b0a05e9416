/*
 * Shows each image path in selectedImages as one picture cell, loaded into the row's ivUploadPhoto
 * view by Glide.
 */
package com.obsatro.online.sdk.common.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.frendee.lavevent.R

/** The strip of pictures chosen for upload on the photos screen, by path. */
class a32(var selectedImages: ArrayList<String>) : RecyclerView.Adapter<a32.UploadPhotoViewHolder>() {

    class UploadPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UploadPhotoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_upload_photo, parent, false)
    )

    override fun onBindViewHolder(holder: UploadPhotoViewHolder, position: Int) {
        /**
         * The image view is looked up on every bind, and position indexes selectedImages directly.
         */
        Glide.with(holder.itemView).load(selectedImages[position])
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivUploadPhoto))
    }

    /**
     * The count is read live, so any change to selectedImages needs a notify call before the next
     * layout.
     */
    override fun getItemCount() = selectedImages.size
}
