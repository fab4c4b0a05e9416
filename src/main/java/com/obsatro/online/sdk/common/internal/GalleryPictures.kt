/*
 * Loads image paths from external storage through MediaStore, newest first by date taken. Each
 * cursor row becomes one GalleryPicture holding that row's DATA path, and the pictures are
 * collected in query order.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.ralronex.lavevent.data.models.GalleryPicture

class GalleryPictures {
    companion object{
        fun loadGalleryPictures(context: Context): ArrayList<GalleryPicture> {

            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val imageList = ArrayList<GalleryPicture>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )

            // query may return null, in which case the block below is skipped and the list stays
            // empty.
            val cursor: Cursor? = context.contentResolver.query(
                uri, projection, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )

            // use closes the cursor even if reading a row throws.
            cursor?.use {
                val column_index_data = it.getColumnIndex(MediaStore.Images.Media.DATA)

                while (it.moveToNext()) {
                    val imageUri = it.getString(column_index_data)
                    val image = GalleryPicture()
                    image.imageUri = imageUri
                    imageList.add(image)
                }
            }
            // Empty when there are no images or the cursor was null.
            return imageList
        }

    }
}
