/*
 * Reacts to a location switch on the filter screen. Turning it off re-enables the address field,
 * clears the stored location and restores normal colors. Turning it on disables the field and, on
 * API 23 and up, checks coarse location permission through a callback carrying a
 * FilterCloseLambda. It then greys out the field text and tints its drawables lighter.
 */
package com.obsatro.online.sdk.common.internal

import android.Manifest
import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.filter.FilterActivity
import androidx.core.content.ContextCompat

class LocationToggleListener(
    val etPartnerAddress: AppCompatEditText,
    val activity: FilterActivity
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The address field is editable only while the switch is off.
        etPartnerAddress.isEnabled = !isChecked
        if (!isChecked) {
            // Passing null drops any previously chosen location once the switch is turned off.
            activity.setLocation(null)

            etPartnerAddress.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black_01
                )
            )
            activity.tintDrawables(etPartnerAddress, R.color.pink)
        } else {
            activity.hasInternetConnection()
            if (Build.VERSION.SDK_INT >= 23) {
                // The color changes below run right after the permission check call, whatever its
                // outcome.
                FilterCloseLambda(activity).let { filterCloseLambda ->
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtils
                            .checkPermission(
                                activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                LocationPermissionCallback(
                                    activity,
                                    filterCloseLambda
                                )
                            )
                    } else {
                        filterCloseLambda()
                    }
                }
            }
            etPartnerAddress.setTextColor(ContextCompat.getColor(activity, R.color.gray))
            activity.tintDrawables(etPartnerAddress, R.color.pink_light_01)

        }
    }

}
