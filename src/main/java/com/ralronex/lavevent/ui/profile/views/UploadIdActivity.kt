/*
 * Lets the user pick one image for an ID upload, either from a grid of device pictures or from a
 * new camera photo. On the first resume it asks for storage-read permission, and a grant under
 * request code 100 makes populateGallery build the grid. The grid's first cell stands for the
 * camera, and every other cell is a stored picture. Tapping a picture records its URI, while
 * tapping the camera cell asks for camera permission, and a grant under request 104 starts the
 * capture. A successful capture under request 103 turns the camera cell into the new photo, so the
 * grid must already exist when the camera returns.
 */
package com.ralronex.lavevent.ui.profile.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.GalleryPicture
import com.obsatro.online.sdk.common.internal.PermissionUtils
import com.obsatro.online.sdk.common.internal.m
import com.obsatro.online.sdk.common.internal.GalleryAdapter
import com.obsatro.online.sdk.common.internal.t22
import com.obsatro.online.sdk.common.internal.u22
import com.obsatro.online.sdk.common.internal.v22
import com.obsatro.online.sdk.common.internal.w22
import com.obsatro.online.sdk.common.internal.wd
import com.obsatro.online.sdk.common.internal.yb2
import com.obsatro.online.sdk.common.internal.GalleryPictures
import kotlinx.android.synthetic.main.activity_upload_id.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class UploadIdActivity : wd<w22, v22>(), w22 {

    override fun i(): Any = v22()
    /**
     * Absolute path of the file the camera writes to; a gallery pick sets it back to null, so it
     * only holds a value while the camera photo is the current choice.
     */
    var photoPath: String? = null
    lateinit var images: ArrayList<GalleryPicture>
    lateinit var galleryPhotoAdapter: GalleryAdapter
    /**
     * Content URI handed to the camera as its output target and read again in onActivityResult,
     * because the captured image is located through this field rather than through the returned
     * intent.
     */
    var captureUri: Uri? = null
    /**
     * URI string of the current choice, taken from either a gallery entry or the camera URI.
     */
    var selectedImageUri: String? = null

    companion object {
        /**
         * Position of the camera placeholder in both images and the adapter; gallery pictures
         * start at 1.
         */
        const val cameraIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_id)
        (A as v22).a.a()
    }

    override fun a() {
        tvTitleToolbar.text = getString(R.string.upload_id)
        tvSave.text = getString(R.string.upload)
        tvCancel.setOnClickListener { finish() }
        tvSave.setOnClickListener(yb2(this, 11))
    }


    /**
     * Replaces the list and adapter on each call, so a second call (after result code 1) drops any
     * earlier selection.
     */
    fun populateGallery() {
        rvGallery.setHasFixedSize(true)
        // Four columns; for example, the camera cell plus 7 pictures fill two rows.
        rvGallery.layoutManager = GridLayoutManager(this, 4)
        images = GalleryPictures.loadGalleryPictures(this).apply {
            // The first entry stands for taking a new photo with the camera
            add(cameraIndex, GalleryPicture())
        }
        // The click callback gets the adapter position; after either branch that single cell is
        // redrawn so its look follows the new state.
        galleryPhotoAdapter = GalleryAdapter(images, { it ->
            if (it == cameraIndex) PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, t22(this)) else {
                selectedImageUri = images[it].imageUri
                photoPath = null
            }
            galleryPhotoAdapter.notifyItemChanged(it)
        }, { false }, false)
        rvGallery.adapter = galleryPhotoAdapter
    }


    fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->

            val file = externalCacheDir?.let {
                // The name is built from the prefix, a yyyyMMdd_HHmmss timestamp and a suffix, so
                // captures taken in different seconds get different files; if externalCacheDir is
                // null no file is made.
                File(it.path, m.f("JPEG_", SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()), "_pickImageResult"))
            }
            file?.let {
                photoPath = it.absolutePath
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                captureUri = FileProvider.getUriForFile(this, "com.frendee.lavevent.provider", it)
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri!!)
            // Request code 103 is the one onActivityResult treats as a camera result.
            startActivityForResult(takePictureIntent, 103)
        }

    }


    override fun onResume() {
        super.onResume()
        // The gallery is loaded once; later resumes, including the return from the camera, keep the current list.
        if (!::images.isInitialized) PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, u22(this))
    }

    /**
     * Only the first grant result is checked; a denial, or an empty result from a cancelled
     * dialog, leaves the screen unchanged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    populateGallery()
                }
            }
            104 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or other activity keeps the earlier
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    103 -> {
                        // The camera cell takes the captured URI and is marked checked, so the
                        // grid shows the new photo in place of the placeholder.
                        images[cameraIndex].apply {
                            selectedImageUri = captureUri.toString()
                            imageUri = selectedImageUri
                            isChecked = true
                            galleryPhotoAdapter.notifyItemChanged(cameraIndex)
                        }
                    }
                    1 -> {
                        populateGallery()
                    }
                }
            }

        }
    }

}
