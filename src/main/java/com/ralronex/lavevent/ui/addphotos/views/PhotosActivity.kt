/*
 * Hosts a pager holding a gallery fragment and a horizontal recycler whose adapter gets the
 * selectedPhotos list, plus back, gallery and upload click listeners. The caller supplies
 * max_images and imageSizeExtra, and each defaults to 0 when missing. Observers on the view model
 * toggle the progress view and, once uploadSuccess fires, return RESULT_OK with an empty intent
 * and close the screen.
 */
package com.ralronex.lavevent.ui.addphotos.views

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.frendee.lavevent.R
import com.obsatro.online.sdk.common.internal.a32
import com.obsatro.online.sdk.common.internal.ViewClickRouter
import com.obsatro.online.sdk.common.internal.ViewUtils
import com.obsatro.online.sdk.common.internal.e
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.ClickRouter
import com.obsatro.online.sdk.common.internal.ImageUploadViewModel
import com.obsatro.online.sdk.common.internal.FragmentListAdapter
import com.obsatro.online.sdk.common.internal.GalleryPhotosFragment
import com.obsatro.online.sdk.common.internal.BaseViewModelActivity
import com.obsatro.online.sdk.common.internal.ViewClickHandler

import kotlinx.android.synthetic.main.activity_photos.*

class PhotosActivity : BaseViewModelActivity() {
    // Resolved from this activity's view model store on first use
    val viewModel: ImageUploadViewModel by lazy(LazyThreadSafetyMode.NONE) {
        m71.A(this, ImageUploadViewModel::class, null, null) as ImageUploadViewModel
    }
    lateinit var uploadPhotoAdapter: a32
    // This list of strings is handed to the adapter in onCreate.
    val selectedPhotos = ArrayList<String>()
    // This value is read from the intent on first access only and is 0 when the extra is absent.
    val imageSize by lazy {
        intent.getIntExtra("imageSizeExtra", 0)
    }
    var maxImages = 0
    var listener: PhotoListener? = null

    // A null value counts as off, so back works before any value has been posted.
    override fun onBackPressed() {
        // Back is ignored while the progress state is on
        if (viewModel.e.value != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos)
        // The value is 0 when the caller did not supply max_images.
        maxImages = intent.getIntExtra("max_images", 0)
        ivBack.setOnClickListener(ViewClickHandler(this, 4))
        val fragmentPagerAdapter = FragmentListAdapter(O())
        fragmentPagerAdapter.listFragments.add(GalleryPhotosFragment())

        viewPagerPhotos.adapter = fragmentPagerAdapter
        // With only the gallery fragment added, count is 1, so the limit set here is 0.
        viewPagerPhotos.offscreenPageLimit = fragmentPagerAdapter.count - 1

        llGallery.setOnClickListener(ClickRouter(this, 3))

        rvUploadPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        uploadPhotoAdapter = a32(selectedPhotos)

        rvUploadPhotos.adapter = uploadPhotoAdapter

        btnUpload.setOnClickListener(ViewClickRouter(this, 3))

        X(viewModel)

        viewModel.run {
            W(e) {
                ViewUtils.setVisible(progressPhoto, it)
            }

            W(uploadSuccess) {
                // The activity finishes only after an upload succeeds.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    companion object

    interface PhotoListener {
        fun onConfirm()
    }
}
