package com.obsatro.online.sdk.common.internal

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/** Opens the camera for the photo page; HostFragment uploads the picture when 2034 comes back. */
class CameraLauncher(private val fragment: HostFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivityForResult(fragment.requireContext().createPickPhotosIntent(), 2034)
    }
}

fun Context.needsCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

/**
 * A camera intent that writes the picture to pickImageResult.jpeg in the external cache
 * directory, the file that HostFragment uploads, through the app's FileProvider.
 */
fun Context.createPickPhotosIntent(): Intent {
    val output = File(externalCacheDir, "pickImageResult.jpeg")
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.frendee.lavevent.provider", output))
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
}
