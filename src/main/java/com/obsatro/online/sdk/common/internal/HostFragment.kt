/*
 * Runs a photo screen built around a flexbox grid of images read from the stored user data. The
 * grid's delete, gallery and camera actions go to an image-upload view model, whose observers show
 * progress, reload after uploads and drop failed images. The shared profile view model's
 * navigateNext also starts an upload, and its canContinue tracks whether any image remains. The
 * camera permission uses request code 2011, and the picker result returns with code 2034.
 */
package com.obsatro.online.sdk.common.internal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.user.Image
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HostFragment : ObservingFragment() {
    /**
     * The lazy has no synchronisation, so it must be read on one thread only; the first read
     * creates the view model.
     */
    @get:JvmName("photoViewModelLazy")
    private val photoViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ImageUploadViewModel>() }
    val profileViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ProfileViewModel4>() }

    lateinit var addPhotoAdapter: AddPhotoAdapter

    private var images = arrayListOf<Image>()

    private lateinit var preferenceDataHelper: PreferenceDataHelper

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun getPhotoViewModel() = photoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_photos, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // This must run before the observers are registered, because they use the lateinit
        // addPhotoAdapter, which would throw if it were read first.
        setupPhotoGrid()
        bindMessages(getPhotoViewModel())

        observeLiveData(getPhotoViewModel().loading) { isLoading ->
            requireView().findViewById<FrameLayout>(R.id.progress).setVisible(isLoading)
        }
        observeLiveData(getPhotoViewModel().uploadSuccess) {
            reloadImages()
        }
        //navigateNext
        observeLiveData(profileViewModel.navigateNext) {
            getPhotoViewModel().uploadImages(addPhotoAdapter.getUploadImages(), ThirdStepSelector(this))
        }

        // Removes the failed image from the grid and writes the remaining list back into the
        // stored user data, so a later reloadImages does not bring it back.
        observeLiveData(getPhotoViewModel().uploadError) {
            addPhotoAdapter.removeImage(it)
            val uploadImages = addPhotoAdapter.getUploadImages()
            val userPreferences = profileViewModel.prefs
            userPreferences.getUserData()?.let { data ->
                data.images = uploadImages
                userPreferences.saveUserData(data)
            }
            updateEmptyState()
        }

    }

    private fun setupPhotoGrid() {
        // Throws if getInstance returns null; likewise, the !! below throws when no user data is
        // stored.
        preferenceDataHelper = PreferenceDataHelper.getInstance(requireContext())!!
        addPhotoAdapter = AddPhotoAdapter(true) {
            when (it.first) {
                PhotoAction.DELETE -> {
                    it.second?.let { image ->
                        getPhotoViewModel().removeImage(image)
                    }
                }
                PhotoAction.GALLERY -> {
                    getPhotoViewModel().uploadImages(addPhotoAdapter.getUploadImages(), StartActivityLambda(this))
                }
                PhotoAction.CAPTURE -> {
                    val openCamera = CameraLauncher(this)
                    // Ask for the camera permission first when it is still missing
                    if (requireContext().needsCameraPermission()) {
                        // The answer arrives in onRequestPermissionsResult, which checks for this
                        // same code, 2011.
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 2011)
                    } else {
                        openCamera.invoke()
                    }
                }
                else -> {
                }
            }

        }
        requireView().findViewById<RecyclerView>(R.id.rvPhoto).apply {
            val gridLayoutManager = FlexboxLayoutManager(requireContext())
            gridLayoutManager.justifyContent = JustifyContent.CENTER
            gridLayoutManager.alignItems = AlignItems.CENTER
            gridLayoutManager.flexDirection = FlexDirection.ROW
            gridLayoutManager.flexWrap = FlexWrap.WRAP
            layoutManager = gridLayoutManager
        }
        requireView().findViewById<RecyclerView>(R.id.rvPhoto).adapter = addPhotoAdapter
        // A null or empty stored list becomes a new empty list; otherwise the stored list itself
        // goes to the adapter.
        images =
            if (preferenceDataHelper.getUserData()!!.images.isNullOrEmpty()) arrayListOf() else preferenceDataHelper.getUserData()!!.images!!
        addPhotoAdapter.setUploadImages(images)
        ItemTouchAttacher.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvPhoto))
    }

    private fun reloadImages() {

        // Unlike setupPhotoGrid, this tolerates a missing helper, user data or image list, and
        // leaves the grid and canContinue unchanged.
        val uploadImages = PreferenceDataHelper.getInstance(requireContext())?.getUserData()?.images
        if (uploadImages != null) {
            images = uploadImages
            addPhotoAdapter.setUploadImages(uploadImages)
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // Becomes false once no images remain; for example, deleting the last of three images
        // makes it false.
        profileViewModel.canContinue.value = addPhotoAdapter.getUploadImages().isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            111 -> {
                reloadImages()
            }

            // This is the result of the picker started after the camera permission is granted. The
            // batch gets the current image count and one file path in the external cache
            // directory.
            2034 -> {
                getPhotoViewModel().uploadImages(addPhotoAdapter.getUploadImages()) {
                    getPhotoViewModel().uploadImageBatch(
                        addPhotoAdapter.getUploadImages().size,
                        listOf("${requireContext().externalCacheDir?.path}/pickImageResult.jpeg")
                    )
                }


            }
            else -> {

            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Opens the picker only if the first grant result is PERMISSION_GRANTED; a denial or an
        // empty result does nothing.
        if (requestCode == 2011 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(requireContext().createPickPhotosIntent(), 2034)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume so that canContinue matches the grid's current images.
        updateEmptyState()
    }
}
