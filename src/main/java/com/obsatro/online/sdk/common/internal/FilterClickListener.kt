/*
 * Handles clicks for a FilterActivity, choosing what to do by the actionId given at construction
 * rather than by the clicked view. Action 0 sets the sport category icon's state, action 1 logs a
 * reset event and routes the reset through a location permission check, and any other id clears
 * the pay selection and restyles the four pay labels. All state read and written lives in the
 * activity and its views.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity

class FilterClickListener(private val activity: FilterActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The flag is true only when the icon's tag equals the string "0"; only then is
                // the blue circular background applied.
                val isSelected =  activity.findViewById<AppCompatImageView>(R.id.ivSport).tag == "0"
                if (isSelected) {
                    activity.findViewById<AppCompatImageView>(R.id.ivSport).background =
                        activity.getDrawable(R.drawable.btn_circular_blue)
                }
                // setCategorySelected gets the same flag whether or not the background was changed
                // above.
                activity.setCategorySelected(activity.findViewById<AppCompatImageView>(R.id.ivSport), isSelected)
            }
            1 -> {
                // Without a connection nothing happens, and on API levels below 23 the outer check
                // skips the whole block, so no event is logged there either.
                if (activity.hasInternetConnection()) {
                    AnalyticsLogger.logEvent("filter_reset")
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 23) {
                        val resetAction = FilterActivityInitializer(activity)
                        if (sdkInt >= 23) {
                            // The reset action is handed to the permission callback instead of
                            // being invoked here.
                            PermissionUtils.checkPermission(
                                activity,
                                "android.permission.ACCESS_COARSE_LOCATION",
                                LocationPermissionCallback(activity, resetAction)
                            )
                        } else {
                            resetAction.invoke()
                        }
                    }
                }
            }
            else -> {
                // Setting -1 clears the selected position; afterwards tvAllPay is the only one of
                // the four labels styled filled.
                activity.selectedPosition = -1
                activity.styleOutlined(activity.findViewById<TypefaceTextView>(R.id.tvHostPay))
                activity.styleOutlined(activity.findViewById<TypefaceTextView>(R.id.tvSeekerPay))
                activity.styleOutlined(activity.findViewById<TypefaceTextView>(R.id.tvSplit))
                activity.styleFilled(activity.findViewById<TypefaceTextView>(R.id.tvAllPay))
            }
        }
    }

}
