/*
 * Shows gallery pictures in a four-column grid inside PhotosActivity and copies the user's picks
 * into that activity's selection list and upload bar. onViewCreated registers the fragment as the
 * activity's photo listener and starts the storage permission check. Pictures load only once
 * permission is granted, either straight away or through onRequestPermissionsResult, and onConfirm
 * reruns the same check. The fragment shares selectedPhotos, maxImages and uploadPhotoAdapter with
 * its activity, so each cast of activity to PhotosActivity must hold.
 */
package com.obsatro.online.sdk.common.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralronex.lavevent.data.models.GalleryPicture
import com.ralronex.lavevent.ui.addphotos.views.PhotosActivity
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.frendee.lavevent.R
import androidx.core.content.ContextCompat

class GalleryPhotosFragment : ObservingFragment(), PhotosActivity.PhotoListener {

    /**
     * Set only by loadGalleryPictures, so reading it before permission is granted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var images: ArrayList<GalleryPicture>
    lateinit var galleryPhotoAdapter: GalleryAdapter
    /**
     * Request code for the storage permission; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    val permissionRequestCode = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_gallery_photos, container, false)
    }

    companion object {
    }

    /**
     * Builds the grid and adapter from a fresh gallery scan. The adapter gets a click callback
     * that syncs the selection and a predicate that allows more picks only while
     * selectedPhotos.size is below maxImages: with maxImages 5, four picks allow one more and five
     * allow none.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadGalleryPictures() {
        //set layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvGallery).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvGallery).layoutManager =
            GridLayoutManager(requireContext(), 4)

        // An empty scan shows the activity's no-photos text; any result hides it.
        images = GalleryPictures.loadGalleryPictures(requireContext())
        (activity as PhotosActivity).findViewById<TypefaceTextView>(R.id.tvNoPhotosFound).visibility =
            if (images.isEmpty()) View.VISIBLE else View.GONE

        // initialize the adapter
        galleryPhotoAdapter = GalleryAdapter(
            images,
            { position ->

                val photosActivity = (activity as PhotosActivity)
                val pictureGallery = images.get(position)
                // The picture's isChecked state sets the direction: a checked picture adds its
                // URI, which must be non-null or the !! throws, and an unchecked one removes it.
                if (pictureGallery.isChecked) {
                    photosActivity.selectedPhotos.add(pictureGallery.imageUri!!)
                } else {
                    photosActivity.selectedPhotos.remove(pictureGallery.imageUri)
                }
                // The upload bar shows only while at least one photo is selected, and its adapter
                // is then refreshed with the current list.
                if (photosActivity.selectedPhotos.size > 0) {
                    photosActivity.findViewById<LinearLayout>(R.id.llUploadPhotos).visibility =
                        View.VISIBLE
                    photosActivity.uploadPhotoAdapter.selectedImages = photosActivity.selectedPhotos
                    photosActivity.uploadPhotoAdapter.notifyDataSetChanged()
                } else {
                    photosActivity.findViewById<LinearLayout>(R.id.llUploadPhotos).visibility =
                        View.GONE
                }
                // Redraws only the clicked cell so its checked state shows.
                galleryPhotoAdapter.notifyItemChanged(position)
            },
            { (activity as PhotosActivity).let { it.selectedPhotos.size < it.maxImages } },
            true
        )

        requireView().findViewById<RecyclerView>(R.id.rvGallery).adapter = galleryPhotoAdapter
    }

    /**
     * Granted permission loads at once; the rationale and denied branches both request
     * READ_EXTERNAL_STORAGE again with permissionRequestCode.
     */
    fun requestPermissionAndLoad() {
        PermissionUtils.checkPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            object : PermissionUtils.PermissionListener {
                override fun onRationaleRequired() {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        permissionRequestCode
                    )
                }

                override fun onPermissionGranted() {
                    loadGalleryPictures()
                }

                override fun onPermissionDenied() {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        permissionRequestCode
                    )
                }

            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == permissionRequestCode) {
            // An empty or denied result loads nothing, so the grid stays unset.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadGalleryPictures()
            }
        }
    }

    //always called whenever screen back or open again
    override fun onResume() {
        super.onResume()
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as PhotosActivity).listener = this
        requestPermissionAndLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onConfirm() {
        requestPermissionAndLoad()
    }
}
