/*
 * Handles clicks on the filter screen in one of two modes. Mode 0 checks for a connection, then
 * reads the icons, switch, seek bar, age text and the activity's selection indexes into a
 * FilterRequest. It saves that request through the activity's view model in a coroutine. Any other
 * mode resets the contribution choice and restyles the four pay options. The activity's
 * selectedPosition is shared state: the reset branch writes it and the save branch reads it.
 */
package com.obsatro.online.sdk.common.internal

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.filter.FilterRequest
import com.ralronex.lavevent.ui.custom.TypefaceTextView
import com.ralronex.lavevent.ui.filter.FilterActivity
import kotlinx.coroutines.launch

/**
 * switchMode picks the behaviour: 0 saves the filter, and every other value runs the contribution
 * reset.
 */
class FilterClickListener5(private val activity: FilterActivity, private val switchMode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (switchMode) {
            0 -> {
                // When offline the click does nothing, and no message is shown from here.
                if (activity.hasInternetConnection()) {
                    AnalyticsLogger.logEvent("filter_save")
                    val filterRequest = FilterRequest()
                    // With no stored user data the request carries an empty userSeqId.
                    filterRequest.userSeqId = activity.pref.getUserData()?.userSeqID ?: ""
                    val categories = mutableListOf<String>()

                    //Building Category
                    if ((activity.findCachedViewById(R.id.ivFood) as AppCompatImageView).tag == "1") categories.add(
                        "Food"
                    )
                    if ((activity.findCachedViewById(R.id.ivMovie) as AppCompatImageView).tag == "1") categories.add(
                        "Entertainment"
                    )
                    if ((activity.findCachedViewById(R.id.ivShopping) as AppCompatImageView).tag == "1") categories.add(
                        "Shop"
                    )
                    if ((activity.findCachedViewById(R.id.ivSport) as AppCompatImageView).tag == "1") categories.add(
                        "Exercise"
                    )
                    if ((activity.findCachedViewById(R.id.ivTravel) as AppCompatImageView).tag == "1") categories.add(
                        "Travel"
                    )

                    // Joins the names with commas and no trailing comma, so Food and Travel give
                    // "Food,Travel", one item gives just its name, and none gives "".
                    var catName = ""
                    for (i in categories.indices) {
                        catName += if (categories.size == 1) {
                            categories[i]
                        } else {
                            if (i == categories.size - 1) {
                                categories[i]
                            } else {
                                categories[i] + ","
                            }
                        }
                    }
                    filterRequest.categoryName = catName
                    val myLocation = (activity.findCachedViewById(R.id.switchLocation) as SwitchCompat).isChecked
                    filterRequest.myLocation = myLocation.toString()
                    val location = activity.location
                    // Without a location, address, latitude and longitude keep whatever
                    // FilterRequest starts with.
                    if (location != null) {
                        filterRequest.address = location.subLocation
                        filterRequest.latitude = location.latitude?.toString() ?: ""
                        filterRequest.longitude = location.longitude?.toString() ?: ""
                    }

                    // Miles is the raw seek bar progress, sent with no scaling.
                    filterRequest.miles =
                        (activity.findCachedViewById(R.id.seekBarMiles) as SeekBar).progress
                    // Dates are cleared on every save.
                    filterRequest.startDate = null
                    filterRequest.endDate = null
                    // The age label must read "min - max" with integers; "18 - 35" splits into
                    // ["18","35"], giving limits 18 and 35.
                    val age =
                        (activity.findCachedViewById(R.id.tvAge) as TypefaceTextView).text.toString()
                            .split(" - ")
                    filterRequest.ageMinLimit = age[0].toInt()
                    filterRequest.ageMaxLimit = age[1].toInt()
                    // The activity's indexes become server codes: gender 0/1/2 maps to M/F/B, and
                    // any other value sends "".
                    filterRequest.genderInterestMask = when (activity.lastValue) {
                        0 -> "M"
                        1 -> "F"
                        2 -> "B"
                        else -> ""
                    }
                    filterRequest.budgetCode = when (activity.initialValue) {
                        0 -> "S"
                        1 -> "M"
                        2 -> "L"
                        else -> ""
                    }
                    // Position 0 is what the reset branch below selects, so a reset followed by a
                    // save sends "Host".
                    filterRequest.contributionCode = when (activity.selectedPosition) {
                        0 -> "Host"
                        1 -> "Seeker"
                        2 -> "Split"
                        else -> ""
                    }

                    // saveFilter suspends, so it runs in the view model's scope and the click
                    // returns at once.
                    val viewModel = activity.viewModel
                    viewModel.scope.launch {
                        viewModel.saveFilter(filterRequest)
                    }
                }
            }

            else -> {
                // Selects index 0 and fills only tvHostPay, outlining the other three so that only
                // one option looks chosen.
                activity.selectedPosition = 0
                activity.styleFilled(activity.findCachedViewById(R.id.tvHostPay) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvSeekerPay) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvSplit) as TypefaceTextView)
                activity.styleOutlined(activity.findCachedViewById(R.id.tvAllPay) as TypefaceTextView)
            }
        }
    }
}
