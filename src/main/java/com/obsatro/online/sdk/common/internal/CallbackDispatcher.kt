package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.Observer
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

/**
 * Shared callback implementation for several listener types; [kind] selects what [onChanged] does
 * with the wrapped [target]. The branches for other libraries' internals and a list fragment that
 * stands nowhere are in CallbackDispatcherLibraryBranches.kt, kept out of the build.
 */
public class CallbackDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    
    override fun onChanged(value: Any?) {
        // Kind 4 forwards value to a function; every other kind ignores value and reloads the
        // profile images from stored user data.
        when (kind) {
            4 -> {
                val observer = target as Function1<Any?, Unit>
                observer.invoke(value)
            }

            else -> {
                val activity = target as EditProfileActivity
                // Throws if no user data is stored or its images are null.
                val data = activity.preferenceDataHelper.getUserData()!!
                activity.images = data.images!!
                activity.addPhotoAdapter.setUploadImages(activity.images)
            }

        }
    }
}
